/*
 * Last step of the diaper entry. A seek bar picks a size, which is shown as a number, by marking
 * one of six indicator lines, and by a diaper image whose padding shrinks as the size grows. The
 * floating button parses the shown number into the shared view model, saves the whole record and
 * returns to MainActivity; the close button returns without saving. Both exits start MainActivity
 * with NEW_TASK and CLEAR_TOP, then finish the host activity.
 */
package com.example.alexi.babybee.UserInterface.DiaperPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

public class DiaperSizeFragment extends Fragment {

    ImageButton btnClose;
    TextView tvDiaperSizeValue;
    FloatingActionButton fab;
    SeekBar diaperSizeSeekBar;
    ImageView imgSize1, imgSize2, imgSize3, imgSize4, imgSize5, imgSize6, imgDiaper;

    private DiaperActivityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_diaper_size, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // No factory is passed here. This returns the instance DiaperActivity already created with
        // its factory, because the constructor needs a repository that a default factory cannot
        // supply.
        viewModel = ViewModelProviders.of(getActivity()).get(DiaperActivityViewModel.class);

        imgDiaper = (ImageView)getView().findViewById(R.id.imgDiaperSizeDiaper);
        imgSize1 = (ImageView)getView().findViewById(R.id.imgDiaperSizeLine1);
        // The first line is drawn selected at setup, because changeSizeValueBg runs only from the
        // progress listener and so is not called until the progress changes.
        imgSize1.setImageResource(R.drawable.selected_line_with_dot3x);
        imgSize1.setPadding(0,0,0,0);
        imgSize2 = (ImageView)getView().findViewById(R.id.imgDiaperSizeLine2);
        imgSize3 = (ImageView)getView().findViewById(R.id.imgDiaperSizeLine3);
        imgSize4 = (ImageView)getView().findViewById(R.id.imgDiaperSizeLine4);
        imgSize5 = (ImageView)getView().findViewById(R.id.imgDiaperSizeLine5);
        imgSize6 = (ImageView)getView().findViewById(R.id.imgDiaperSizeLine6);
        tvDiaperSizeValue = (TextView)getView().findViewById(R.id.tvDiaperSizeValue);
        diaperSizeSeekBar = (SeekBar)getView().findViewById(R.id.seekBarDiaperSize);
        fab = (FloatingActionButton)getView().findViewById(R.id.diaperSizeFab);
        btnClose = (ImageButton)getView().findViewById(R.id.imgBtnDiaperSizeClose);

        initSeekBar();

        // Leaves without storing anything. CLEAR_TOP brings MainActivity forward and drops any
        // activities above it, and finish removes this screen.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size comes from the displayed text rather than the seek bar, so it is
                // progress plus one. Until the first progress change the text is whatever the
                // layout sets, and Integer.valueOf throws NumberFormatException if that text is
                // not an integer.
                viewModel.setSize(Integer.valueOf(tvDiaperSizeValue.getText().toString()));
                // Saves the size together with the date, time, color and status that earlier steps
                // placed in the shared view model. It must run after setSize or the record lacks
                // the size.
                viewModel.saveDiaperAct();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    private void initSeekBar(){
        diaperSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds one so that progress 0 shows 1 and progress 5 shows 6. The listener ignores
                // fromUser, so programmatic progress changes update the text and the indicators
                // too.
                tvDiaperSizeValue.setText(String.valueOf(seekBar.getProgress()+1));
                changeSizeValueBg(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Marks the line for pos and sets the diaper padding for that step. Positions 0 to 5 each have
     * a case; any other value matches none, and the views keep their previous state.
     */
    private void changeSizeValueBg(int pos){
        // Density converts dp to pixels through (int)(dp * scale + 0.5f), which rounds to the
        // nearest pixel. For example, at density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28 px.
        float scale = getResources().getDisplayMetrics().density;
        switch(pos){
            case 0:
                imgSize1.setImageResource(R.drawable.selected_line_with_dot3x);
                imgSize1.setPadding(0,0,0,0);
                imgSize2.setImageResource(R.drawable.unselected_line3x);
                // Each unselected line gets 10dp of bottom padding, while the selected line gets
                // none. Every case resets all six lines, so no earlier selection is left drawn.
                imgSize2.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize3.setImageResource(R.drawable.unselected_line3x);
                imgSize3.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize4.setImageResource(R.drawable.unselected_line3x);
                imgSize4.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize5.setImageResource(R.drawable.unselected_line3x);
                imgSize5.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize6.setImageResource(R.drawable.unselected_line3x);
                imgSize6.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                // The diaper padding falls by 5dp per step: 25, 20, 15, 10, 5 and then 0 at
                // position 5. Less padding leaves the drawable more room inside the ImageView, so
                // a larger size shows a larger diaper.
                imgDiaper.setPadding((int) (25 * scale + 0.5f),(int) (25 * scale + 0.5f),(int) (25 * scale + 0.5f),(int) (25 * scale + 0.5f));
                break;
            case 1:
                imgSize1.setImageResource(R.drawable.unselected_line3x);
                imgSize1.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize2.setImageResource(R.drawable.selected_line_with_dot3x);
                imgSize2.setPadding(0,0,0,0);
                imgSize3.setImageResource(R.drawable.unselected_line3x);
                imgSize3.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize4.setImageResource(R.drawable.unselected_line3x);
                imgSize4.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize5.setImageResource(R.drawable.unselected_line3x);
                imgSize5.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize6.setImageResource(R.drawable.unselected_line3x);
                imgSize6.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgDiaper.setPadding((int) (20 * scale + 0.5f),(int) (20 * scale + 0.5f),(int) (20 * scale + 0.5f),(int) (20 * scale + 0.5f));
                break;
            // Position 2, shown as size 3, uses 15dp of diaper padding. At density 3.0 that is 15
            // * 3 + 0.5 = 45.5, truncated to 45 px.
            case 2:
                imgSize1.setImageResource(R.drawable.unselected_line3x);
                imgSize1.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize2.setImageResource(R.drawable.unselected_line3x);
                imgSize2.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize3.setImageResource(R.drawable.selected_line_with_dot3x);
                imgSize3.setPadding(0,0,0,0);
                imgSize4.setImageResource(R.drawable.unselected_line3x);
                imgSize4.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize5.setImageResource(R.drawable.unselected_line3x);
                imgSize5.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize6.setImageResource(R.drawable.unselected_line3x);
                imgSize6.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgDiaper.setPadding((int) (15 * scale + 0.5f),(int) (15 * scale + 0.5f),(int) (15 * scale + 0.5f),(int) (15 * scale + 0.5f));

                break;
            case 3:
                imgSize1.setImageResource(R.drawable.unselected_line3x);
                imgSize1.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize2.setImageResource(R.drawable.unselected_line3x);
                imgSize2.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize3.setImageResource(R.drawable.unselected_line3x);
                imgSize3.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize4.setImageResource(R.drawable.selected_line_with_dot3x);
                imgSize4.setPadding(0,0,0,0);
                imgSize5.setImageResource(R.drawable.unselected_line3x);
                imgSize5.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize6.setImageResource(R.drawable.unselected_line3x);
                imgSize6.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgDiaper.setPadding((int) (10 * scale + 0.5f),(int) (10 * scale + 0.5f),(int) (10 * scale + 0.5f),(int) (10 * scale + 0.5f));
                break;
            // Position 4, shown as size 5, uses 5dp of diaper padding. At density 1.5 that is 5 *
            // 1.5 + 0.5 = 8.0, so 8 px.
            case 4:
                imgSize1.setImageResource(R.drawable.unselected_line3x);
                imgSize1.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize2.setImageResource(R.drawable.unselected_line3x);
                imgSize2.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize3.setImageResource(R.drawable.unselected_line3x);
                imgSize3.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize4.setImageResource(R.drawable.unselected_line3x);
                imgSize4.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize5.setImageResource(R.drawable.selected_line_with_dot3x);
                imgSize5.setPadding(0,0,0,0);
                imgSize6.setImageResource(R.drawable.unselected_line3x);
                imgSize6.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgDiaper.setPadding((int) (5 * scale + 0.5f),(int) (5 * scale + 0.5f),(int) (5 * scale + 0.5f),(int) (5 * scale + 0.5f));
                break;
            case 5:
                imgSize1.setImageResource(R.drawable.unselected_line3x);
                imgSize1.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize2.setImageResource(R.drawable.unselected_line3x);
                imgSize2.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize3.setImageResource(R.drawable.unselected_line3x);
                imgSize3.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize4.setImageResource(R.drawable.unselected_line3x);
                imgSize4.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize5.setImageResource(R.drawable.unselected_line3x);
                imgSize5.setPadding(0,0,0,(int) (10 * scale + 0.5f));
                imgSize6.setImageResource(R.drawable.selected_line_with_dot3x);
                imgSize6.setPadding(0,0,0,0);
                // With 0dp the formula gives (int) 0.5, which is 0, so the diaper image has no
                // padding at the largest size.
                imgDiaper.setPadding((int) (0 * scale + 0.5f),(int) (0 * scale + 0.5f),(int) (0 * scale + 0.5f),(int) (0 * scale + 0.5f));
                break;
        }
    }
}
