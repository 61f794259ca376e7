/*
 * Lets the user enter a sleep start by hand. The date and time buttons first show the current
 * moment, and tapping them opens pickers. The pickers write the choices to the shared
 * SleepActivityViewModel and echo them back on the buttons. The view model comes from the host
 * activity, so this fragment, its pickers and the timer and duration fragments all use one
 * instance. The floating button moves on to SleepDurationFragment, both start-timer controls swap
 * in SleepTimerFragment, and close returns to MainActivity.
 */
package com.example.alexi.babybee.UserInterface.SleepPage;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SleepManualTimeFragment extends Fragment {

    public Button btnSetDate, btnSetTime;
    ImageButton imgBtnStartTimer, btnClose;
    Button btnStartTimer;
    SleepActivityViewModel viewModel;
    private static final String TAG = "SleepManualTimeFragment";
    FloatingActionButton fab;

    public SleepManualTimeFragment() {
        Log.d(TAG, "SleepManualTimeFragment: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        return inflater.inflate(R.layout.fragment_sleep_manual_time, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated: ");
        // Scoped to the activity rather than this fragment, so values set here are still there
        // after the container swaps to another sleep fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(SleepActivityViewModel.class);


        btnSetDate = (Button) getView().findViewById(R.id.btnSleepManualTimeSetDate);
        btnSetTime = (Button) getView().findViewById(R.id.btnSleepManualTimeSetTime);
        imgBtnStartTimer = (ImageButton) getView().findViewById(R.id.imgBtnSleepManualTimeStartTimerIcon);
        btnStartTimer = (Button) getView().findViewById(R.id.btnSleepManualTimeStartTimer);
        btnClose = (ImageButton) getView().findViewById(R.id.imgBtnSleepManualTimeClose);

        // One snapshot of now feeds both labels, so date and time agree. "H:mm" gives a 24-hour
        // time with no leading zero on the hour, such as 7:05 or 19:05. "EEE MMM d" gives short
        // weekday, month and day with no year.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdfTime = new SimpleDateFormat("H:mm");
        SimpleDateFormat sdfDate = new SimpleDateFormat("EEE MMM d");

        btnSetDate.setText(sdfDate.format(c.getTime()));
        btnSetTime.setText(sdfTime.format(c.getTime()));

        fab = getView().findViewById(R.id.sleepManualFab);
        btnSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePickerDialog(view);
            }
        });

        btnSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(view);
            }
        });

        // Moves on to the duration step. replace() drops this fragment from the container, and
        // with no back stack entry Back will not return to it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepDurationFragment duration = new SleepDurationFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.beginTransaction().replace(R.id.sleepFragmentsContainer, duration).commit();
            }
        });

        // Both start-timer controls do the same swap, each time to a fresh SleepTimerFragment
        // whose counters start at zero.
        btnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepTimerFragment timer = new SleepTimerFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.beginTransaction().replace(R.id.sleepFragmentsContainer, timer).commit();
            }
        });

        imgBtnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepTimerFragment timer = new SleepTimerFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.beginTransaction().replace(R.id.sleepFragmentsContainer, timer).commit();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP reuses a MainActivity already in the task and closes the activities
                // above it; finishing the host as well keeps it from staying behind.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

    }


    /**
     * TimePickerFragment takes the start date from the shared view model and applies the chosen
     * hour and minute. It then writes the label on btnSleepManualTimeSetTime itself.
     */
    public void showTimePickerDialog(View v) {
        Log.d(TAG, "showTimePickerDialog: ");
        DialogFragment newFragment = new TimePickerFragment();
        newFragment.show(getActivity().getSupportFragmentManager(), "timePicker");
    }

    public void showDatePickerDialog(View v) {
        Log.d(TAG, "showDatePickerDialog: ");
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    /**
     * Nested date picker. Its Calendar is created when the fragment is built, seeds the dialog
     * with today's date and is reused to format the picked date.
     */
    public static class DatePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdfDate = new SimpleDateFormat("EEE MMM d");
        SleepActivityViewModel viewModel;

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Log.d(TAG, "onCreateDialog: ");
            int year = c.get(Calendar.YEAR); // current year
            int month = c.get(Calendar.MONTH); // current month
            int day = c.get(Calendar.DAY_OF_MONTH); // current day

            viewModel = ViewModelProviders.of(getActivity()).get(SleepActivityViewModel.class);
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
            // Caps selection at the current moment, so a sleep cannot start on a later day.
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
            return dpd;
        }

        /**
         * month is zero-based as in Calendar, so it goes into c and the view model unchanged. The
         * button is found through the activity because it is part of SleepManualTimeFragment's
         * layout, not this dialog's.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Log.d(TAG, "onDateSet: ");
            Button btn = getActivity().findViewById(R.id.btnSleepManualTimeSetDate);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DATE, day);
            btn.setText(sdfDate.format(c.getTime()));
            viewModel.setStartSleepActDate(year, month, day);
        }

    }


}
