/*
 * Handles the right-side duration chosen in the library's duration picker. The value, in
 * milliseconds, goes to Helper through its static setter and is shown on the right-duration button
 * as minutes and seconds. The total is then recomputed from Helper's left and right values. Both
 * views are looked up in the hosting activity, so the dialog needs a layout with those ids beneath
 * it.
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

public class FeedBreastRightDurationPickerDialogFragment extends TimeDurationPickerDialogFragment {
    Helper helper;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only delegates, so the library builds the dialog.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDurationSet(TimeDurationPicker view, long duration) {
        Helper.setRightDuration(duration);
        Button btn = (Button) getActivity().findViewById(R.id.btnFeedBreastDurationSetRightDuration);
        // Splits into whole minutes and leftover seconds, e.g. 125000 ms gives 2 and 5, shown
        // as "2:05".
        long mins = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration = duration - TimeUnit.MINUTES.toMillis(mins);
        long secs = TimeUnit.MILLISECONDS.toSeconds(duration);
        btn.setText(String.format("%d:%02d", mins, secs));

        // The total shows both sides as they now stand.
        long total = Helper.getLeftDuration() + Helper.getRightDuration();
        long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(total);
        // For example, left 90000 plus right 125000 is 215000 ms, which is 3 whole minutes with
        // 35000 ms left over, shown as "3:35".
        total -= TimeUnit.MINUTES.toMillis(totalMinutes);
        TextView tvTotal = getActivity().findViewById(R.id.tvFeedBreastDurationTotalValue);
        tvTotal.setText(String.format("%d:%02d", totalMinutes, TimeUnit.MILLISECONDS.toSeconds(total)));
    }


}
