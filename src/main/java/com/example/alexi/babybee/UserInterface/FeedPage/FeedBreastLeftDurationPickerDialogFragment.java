/*
 * Duration picker for the left side. When a duration is set, it stores the value in Helper and
 * redraws the left button and total label of FeedBreastDurationFragment. It finds those views by
 * id in the host activity, so they must be on screen when the dialog closes.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.PumpingPage.Helper;

import java.util.concurrent.TimeUnit;

import mobi.upod.timedurationpicker.TimeDurationPicker;
import mobi.upod.timedurationpicker.TimeDurationPickerDialogFragment;

public class FeedBreastLeftDurationPickerDialogFragment extends
        TimeDurationPickerDialogFragment {
    Helper helper;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDurationSet(TimeDurationPicker view, long duration) {


        // Stored before duration is reduced below, so Helper keeps the full value in milliseconds.
        Helper.setLeftDuration(duration);
        Button btn = (Button) getActivity().findViewById(R.id.btnFeedBreastDurationSetLeftDuration);


        // For example, 90000 ms gives 1 minute with 30000 ms left over, so the button shows 1:30.
        long minuteLeft = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration -= TimeUnit.MINUTES.toMillis(minuteLeft);
        long secs = TimeUnit.MILLISECONDS.toSeconds(duration);
        String timerText = String.format("%d:%02d", minuteLeft, secs);
        btn.setText(timerText);

        // The total shows both sides as they now stand.
        long total = Helper.getLeftDuration() + Helper.getRightDuration();
        long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(total);
        total -= TimeUnit.MINUTES.toMillis(totalMinutes);
        TextView tvTotal = getActivity().findViewById(R.id.tvFeedBreastDurationTotalValue);
        tvTotal.setText(String.format("%d:%02d", totalMinutes, TimeUnit.MILLISECONDS.toSeconds(total)));

    }

}
