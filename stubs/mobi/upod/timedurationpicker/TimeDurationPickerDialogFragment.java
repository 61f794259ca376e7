package mobi.upod.timedurationpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Stand-in for the time-duration-picker library's dialog fragment (no reachable registry serves
 * it): a dialog holding a TimeDurationPicker whose OK button reports the duration set.
 */
public abstract class TimeDurationPickerDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final TimeDurationPicker picker = new TimeDurationPicker(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDurationSet(picker, picker.getDuration());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public abstract void onDurationSet(TimeDurationPicker view, long duration);
}
