package com.example.alexi.babybee.UserInterface.SleepPage;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.TimePicker;

import com.example.alexi.babybee.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Time dialog for the manual start. It writes the hour and minute to the view model and the chosen
 * time to the button.
 */
public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    /**
     * Built at construction with today's date. The future check below first takes the start date
     * picked in the view model, then the chosen hour and minute.
     */
    final Calendar c = Calendar.getInstance();
    /**
     * Same pattern as SleepManualTimeFragment, so the button text format stays consistent.
     */
    SimpleDateFormat sdfTime = new SimpleDateFormat("H:mm");
    SleepActivityViewModel viewModel;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        int hour = c.get(Calendar.HOUR_OF_DAY); // 24 hour clock
        int minute = c.get(Calendar.MINUTE); // current minute

        viewModel = ViewModelProviders.of(getActivity()).get(SleepActivityViewModel.class);

        // Create a new instance of TimePickerDialog and return it
        TimePickerDialog tpd = new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));

        return tpd;
    }

    public void onTimeSet(TimePicker view, int hour, int minute) {
        Button btn = getActivity().findViewById(R.id.btnSleepManualTimeSetTime);
        c.setTime(viewModel.getStartCalendar().getTime());
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);

        // A time later than now is refused. The button shows the current time and the view model
        // keeps its old values. At 14:00, picking 15:30 shows 14:00.
        if(c.getTimeInMillis() > System.currentTimeMillis()) {
            btn.setText(sdfTime.format(System.currentTimeMillis()));
        } else {
            viewModel.setStartSleepActHour(hour);
            viewModel.setStartSleepActMinute(minute);
            btn.setText(sdfTime.format(c.getTime()));
        }

    }
}
