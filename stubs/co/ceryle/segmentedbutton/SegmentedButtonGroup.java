package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the SegmentedButton library's SegmentedButtonGroup (no reachable registry serves
 * it). The child views declared in the layout form one single-choice row: a tap on child i
 * selects it and reports i to the listener.
 */
public class SegmentedButtonGroup extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(255, 152, 0);
    private static final int UNSELECTED_COLOR = Color.rgb(224, 224, 224);

    private OnClickedButtonListener onClickedButtonListener;

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPosition(position, 0);
                    if (onClickedButtonListener != null) {
                        onClickedButtonListener.onClickedButton(position);
                    }
                }
            });
        }
        setPosition(0, 0);
    }

    /**
     * Selects the child at position without reporting it; the stand-in does not animate.
     */
    public void setPosition(int position, int animationDuration) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            child.setBackgroundColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    public void setOnClickedButtonListener(OnClickedButtonListener onClickedButtonListener) {
        this.onClickedButtonListener = onClickedButtonListener;
    }
}
