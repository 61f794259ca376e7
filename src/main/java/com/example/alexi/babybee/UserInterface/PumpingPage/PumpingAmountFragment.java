/*
 * Last step of the pumping flow. Two circular seek bars set the left and right amounts, and each
 * label shows the bar's progress times three in ounces. The fab saves the session and returns to
 * the main screen, while the close button returns without saving. It shares the activity-scoped
 * view model with the duration screen, whose fab has already stored the durations there before
 * swapping in this fragment. Amounts reach the view model only when a drag ends.
 */
package com.example.alexi.babybee.UserInterface.PumpingPage;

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
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class PumpingAmountFragment extends Fragment {

    private PumpingActivityViewModel viewModel;
    private CircularSeekBar seekBarLeftAmount;
    private TextView tvLeftAmountValue;

    private CircularSeekBar seekBarRightAmount;
    private TextView tvRightAmountValue;

    private ImageButton btnClose;
    private FloatingActionButton fab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pumping_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // No factory is passed, so this returns the instance PumpingActivity already created with
        // its factory.
        viewModel = ViewModelProviders.of(getActivity()).get(PumpingActivityViewModel.class);

        seekBarLeftAmount = getView().findViewById(R.id.seekBarPumpingAmountLeft);
        tvLeftAmountValue = getView().findViewById(R.id.tvPumpingAmountLeftValue);

        seekBarRightAmount = getView().findViewById(R.id.seekBarPumpingAmountRight);
        tvRightAmountValue = getView().findViewById(R.id.tvPumpingAmountRightValue);

        btnClose = getView().findViewById(R.id.imgBtnPumpingAmountClose);
        fab = getView().findViewById(R.id.pumpingAmountFab);

        // If a bar is never dragged, no amount is set and the act keeps what new PumpingAct() gave
        // it.
        seekBarLeftAmount.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // The label follows every change, for example progress 2.4 gives 7.2, which shows
                // as 7 oz.
                tvLeftAmountValue.setText(String.format("%.0f", progress * 3) + " oz");
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                // The amount reaches the view model only when a drag ends, rounded as the label
                // shows it, so progress 2.5 is stored as 8.
                viewModel.setLeftAmount(Math.round(seekBar.getProgress() * 3));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        seekBarRightAmount.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                tvRightAmountValue.setText(String.format("%.0f", progress * 3) + " oz");
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                // Same rule as the left side: set on release and rounded, so it matches the label.
                viewModel.setRightAmount(Math.round(seekBar.getProgress() * 3));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The act's date is the view model's calendar: the date and time picked by hand,
                // or the moment the pumping page opened.
                viewModel.setDate(viewModel.getCalendar());

                // Called after setDate so the saved act carries the chosen date along with the
                // durations and amounts set earlier.
                viewModel.savePumpingAct();

                Intent intent = new Intent(getActivity(), MainActivity.class);
                // If a MainActivity is already in the task, CLEAR_TOP finishes the activities
                // above it, so the pumping screen does not stay beneath the main one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving: the durations and amounts gathered so far live only in
                // the view model, which ends with this activity.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

    }

}
