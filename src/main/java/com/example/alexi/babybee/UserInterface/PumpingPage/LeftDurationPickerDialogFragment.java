/*
 * Lets the user pick the left side's pumping duration in a dialog and stores it in Helper's shared
 * static field. It then rewrites the host screen's left button and total label in m:ss form,
 * reading the right side from Helper as last stored. It finds those views in the activity, so it
 * relies on the duration screen being shown when the value is set.
 */
package com.example.alexi.babybee.UserInterface.PumpingPage;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.example.alexi.babybee.R;

import java.util.concurrent.TimeUnit;

import mobi.upod.timedurationpicker.TimeDurationPicker;
import mobi.upod.timedurationpicker.TimeDurationPickerDialogFragment;

public class LeftDurationPickerDialogFragment extends TimeDurationPickerDialogFragment {
    Helper helper;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        helper = Helper.getInstance();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDurationSet(TimeDurationPicker view, long duration) {
        // Stored first so the total below includes the new left value.
        Helper.setLeftDuration(duration);
        Button btn = getActivity().findViewById(R.id.btnPumpingDurationSetLeftDuration);

        // Splits the value into whole minutes and leftover seconds, e.g. 125000 ms shows as 2:05.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

        btn.setText(String.format("%d:%02d", minutes, seconds));

        // The total shows both sides as they now stand.
        long total = Helper.getLeftDuration() + Helper.getRightDuration();
        long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(total);
        // Example: 200000 ms left plus 95000 ms right gives 295000 ms, which is 4 minutes with
        // 55000 ms left over, so the label shows 4:55.
        total -= TimeUnit.MINUTES.toMillis(totalMinutes);
        TextView tvTotal = getActivity().findViewById(R.id.tvPumpingDurationTotalValue);
        tvTotal.setText(String.format("%d:%02d", totalMinutes, TimeUnit.MILLISECONDS.toSeconds(total)));
    }


}
