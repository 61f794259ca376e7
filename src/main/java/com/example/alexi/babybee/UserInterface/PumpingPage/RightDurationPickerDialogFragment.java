package com.example.alexi.babybee.UserInterface.PumpingPage;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.example.alexi.babybee.R;

import java.util.concurrent.TimeUnit;

import mobi.upod.timedurationpicker.TimeDurationPicker;
import mobi.upod.timedurationpicker.TimeDurationPickerDialogFragment;

public class RightDurationPickerDialogFragment extends TimeDurationPickerDialogFragment{

    Helper helper;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        helper = Helper.getInstance();

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDurationSet(TimeDurationPicker view, long duration) {


        // Needs the activity's layout to contain the right-duration button, since it is looked up
        // there.
        Helper.setRightDuration(duration);
        // update the text to show the time chosen
        Button btn = (Button) getActivity().findViewById(R.id.btnPumpingDurationSetRightDuration);
        // Worked number: 95000 ms gives 1 min and 35000 ms left, which is 35 s, so "1:35". Seconds
        // are zero-padded, so 65000 ms shows "1:05".
        long min = TimeUnit.MILLISECONDS.toMinutes(duration);
        long sec = duration - TimeUnit.MINUTES.toMillis(min);
        sec = TimeUnit.MILLISECONDS.toSeconds(sec);
        btn.setText(String.format("%d:%02d", min, sec));

        // The total shows both sides as they now stand.
        long total = Helper.getLeftDuration() + Helper.getRightDuration();
        long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(total);
        total -= TimeUnit.MINUTES.toMillis(totalMinutes);
        TextView tvTotal = getActivity().findViewById(R.id.tvPumpingDurationTotalValue);
        tvTotal.setText(String.format("%d:%02d", totalMinutes, TimeUnit.MILLISECONDS.toSeconds(total)));



    }
}
