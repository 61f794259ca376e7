package mobi.upod.timedurationpicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for the time-duration-picker library's TimeDurationPicker (no reachable registry
 * serves it): hours, minutes and seconds, each on its own number picker.
 */
public class TimeDurationPicker extends LinearLayout {
    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final NumberPicker seconds;

    public TimeDurationPicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        hours = addPicker(context, 23);
        minutes = addPicker(context, 59);
        seconds = addPicker(context, 59);
    }

    private NumberPicker addPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The duration set, in milliseconds.
     */
    public long getDuration() {
        return ((hours.getValue() * 60L + minutes.getValue()) * 60L + seconds.getValue()) * 1000L;
    }
}
