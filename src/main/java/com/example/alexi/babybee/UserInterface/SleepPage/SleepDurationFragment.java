/*
 * Lets the user enter a sleep by picking its start and end date and time instead of timing it.
 * onViewCreated binds the views, shows the shared ViewModel's start, end and their difference,
 * then points cStart and cEnd at the ViewModel's own calendars and builds four picker dialogs.
 * Their handlers edit those calendars and redraw the total. cStart and cEnd must be assigned
 * before the init methods run, because each dialog takes its opening value from them. The floating
 * button saves through the ViewModel and returns to MainActivity, the close button returns without
 * saving, and both timer buttons swap this fragment for SleepTimerFragment.
 */
package com.example.alexi.babybee.UserInterface.SleepPage;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SleepDurationFragment extends Fragment {
    private static final String TAG = "SleepDurationFragment";
    FloatingActionButton fab;
    Button btnStartTimer, btnStartDate, btnStartTime, btnEndDate, btnEndTime;
    ImageButton btnClose, imgBtnStartTimer;
    TextView tvTotalDuration;
    SleepActivityViewModel viewModel;
    Calendar cStart,cEnd;
    /**
     * "H:mm" is a 24-hour clock with unpadded hours, for example 7:05 or 19:05. The date format
     * gives weekday, month abbreviation and day number with no year, in the default locale.
     */
    SimpleDateFormat sdfTime = new SimpleDateFormat("H:mm");
    SimpleDateFormat sdfDate = new SimpleDateFormat("EEE MMM d");
    /**
     * Scratch values shared by every handler. After each split, duration holds only the leftover
     * under one minute.
     */
    long duration,hours,minutes;


    public SleepDurationFragment() {
        Log.d(TAG, "SleepDurationFragment: ");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_sleep_duration, container, false);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated: ");
        // Gets the instance SleepActivity already built with its factory, since both use the
        // activity as the scope.
        viewModel = ViewModelProviders.of(getActivity()).get(SleepActivityViewModel.class);
        fab = getView().findViewById(R.id.sleepDurationFab);
        btnEndDate = getView().findViewById(R.id.btnSleepDurationSetEndDate);
        btnEndTime = getView().findViewById(R.id.btnSleepDurationSetEndTime);
        btnStartDate = getView().findViewById(R.id.btnSleepDurationSetBeginDate);
        btnStartTime = getView().findViewById(R.id.btnSleepDurationSetBeginTime);
        btnClose = getView().findViewById(R.id.imgBtnSleepDurationClose);
        imgBtnStartTimer = getView().findViewById(R.id.imgBtnSleepDurationStartTimerIcon);
        btnStartTimer = getView().findViewById(R.id.btnSleepDurationStartTimer);
        tvTotalDuration = getView().findViewById(R.id.tvSleepDurationTotalValue);

        btnStartDate.setText(sdfDate.format(viewModel.getStartCalendar().getTime()));
        btnStartTime.setText(sdfTime.format(viewModel.getStartCalendar().getTime()));

        btnEndDate.setText(sdfDate.format(viewModel.getEndCalendar().getTime()));
        btnEndTime.setText(sdfTime.format(viewModel.getEndCalendar().getTime()));
        tvTotalDuration.setText(String.valueOf(viewModel.getDuration()));

        // calculate the time difference
        duration = viewModel.getEndCalendar().getTimeInMillis() - viewModel.getStartCalendar().getTimeInMillis();

        // Splits the difference by truncation: 7,530,000 ms gives 2 hours, leaving 330,000 ms,
        // then 5 minutes, leaving 30,000. If the end comes before the start, both parts come out
        // negative, so -90 min gives -1 and -30.
        hours = TimeUnit.MILLISECONDS.toHours(duration);
        duration -= TimeUnit.HOURS.toMillis(hours);
        minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration -= TimeUnit.MINUTES.toMillis(minutes);

        // Minutes are zero-padded, so 2 h 5 min shows as "2:05". Any leftover seconds are dropped.
        tvTotalDuration.setText(String.format("%d:%02d", hours, minutes));

        // These are the ViewModel's start and end, so the picker handlers compute the shown
        // duration from the times that are saved.
        cEnd = viewModel.getEndCalendar();
        cStart = viewModel.getStartCalendar();
        initStartDateAndTime();
        initEndDateAndTime();



        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the ViewModel's calendars, which are the same objects the pickers below
                // have been editing through cStart and cEnd.
                viewModel.saveSleepAct();

                Intent startMenuActivity = new Intent(getActivity(), MainActivity.class);

                // Uses no flags, unlike the close button; finish() takes this screen off the back
                // stack, so Back cannot save the same sleep again.
                startActivity(startMenuActivity);
                getActivity().finish();

            }
        });


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startMenuActivity = new Intent(getActivity(), MainActivity.class);
                // With these flags, an existing MainActivity in the task has the activities above
                // it cleared and is brought forward, instead of a new copy being stacked on top.
                startMenuActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMenuActivity);
                getActivity().finish();
            }
        });


        // Both timer controls do the same thing. The replace is not added to the back stack, and
        // the ViewModel is scoped to the activity, so the picked times survive the swap.
        imgBtnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepTimerFragment sleepTimerFragment = new SleepTimerFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();


                fragmentManager.beginTransaction().replace(R.id.sleepFragmentsContainer, sleepTimerFragment).commit();

            }
        });

        btnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepTimerFragment sleepTimerFragment = new SleepTimerFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();


                fragmentManager.beginTransaction().replace(R.id.sleepFragmentsContainer, sleepTimerFragment).commit();
            }
        });


    }


    private void initEndDateAndTime() {
        Log.d(TAG, "initEndDateAndTime: ");

        // Built once, with cEnd's date at that moment, and reused on every tap of the end date
        // button.
        final DatePickerDialog EndDate = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                // cEnd is the ViewModel's end calendar, so this and the next call set the same
                // fields. A date change alone can move the end before the start.
                cEnd.set(year,month,day);
                viewModel.setEndSleepActDate(year,month,day);
                btnEndDate.setText(sdfDate.format(cEnd.getTime()));
                duration=cEnd.getTimeInMillis()-cStart.getTimeInMillis();
                hours = TimeUnit.MILLISECONDS.toHours(duration);
                duration -= TimeUnit.HOURS.toMillis(hours);
                minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
                duration -= TimeUnit.MINUTES.toMillis(minutes);

                tvTotalDuration.setText(String.format("%d:%02d",hours,  minutes));
            }
        }, cEnd.get(Calendar.YEAR), cEnd.get(Calendar.MONTH), cEnd.get(Calendar.DATE));


        // Blocks future days only, measured when the dialog is built; future times within today
        // are held back in the time handler.
        EndDate.getDatePicker().setMaxDate(System.currentTimeMillis());
        btnEndDate.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                EndDate.show();
            }
        });

        // The final true argument selects the 24-hour picker, matching the "H:mm" label.
        final TimePickerDialog EndTime = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                cEnd.set(Calendar.HOUR_OF_DAY,hourOfDay);
                cEnd.set(Calendar.MINUTE,minute);
                viewModel.setEndSleepActHour(hourOfDay);
                viewModel.setEndSleepActMinute(minute);
                // A time later than now is held to the current time, in cEnd (the ViewModel's
                // end) as on the label.
                if (cEnd.getTimeInMillis()>System.currentTimeMillis()){
                    cEnd.setTimeInMillis(System.currentTimeMillis());

                    // SimpleDateFormat accepts a Number and treats it as epoch milliseconds.
                    btnEndTime.setText(sdfTime.format(System.currentTimeMillis()));
                }
                else {
                    btnEndTime.setText(sdfTime.format(cEnd.getTime()));
                }
                // For example, a start at 22:10 and an end at 06:40 the next day give 30,600,000
                // ms, shown as "8:30".
                duration=cEnd.getTimeInMillis()-cStart.getTimeInMillis();
                hours = TimeUnit.MILLISECONDS.toHours(duration);
                duration -= TimeUnit.HOURS.toMillis(hours);
                minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
                duration -= TimeUnit.MINUTES.toMillis(minutes);

                tvTotalDuration.setText(String.format("%d:%02d",hours, minutes));
            }
        }, cEnd.get(Calendar.HOUR_OF_DAY), cEnd.get(Calendar.MINUTE), true);

        btnEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EndTime.show();
            }
        });
    }

    private void initStartDateAndTime() {
        Log.d(TAG, "initStartDateAndTime: ");



        // Same flow as the end date dialog, but on cStart. Its total is written in the "h min"
        // form.
        final DatePickerDialog StartDate = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

               cStart.set(year,month,day);
               viewModel.setStartSleepActDate(year,month,day);
               btnStartDate.setText(sdfDate.format(cStart.getTime()));
               duration=cEnd.getTimeInMillis()-cStart.getTimeInMillis();
               hours = TimeUnit.MILLISECONDS.toHours(duration);
               duration -= TimeUnit.HOURS.toMillis(hours);
               minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
               duration -= TimeUnit.MINUTES.toMillis(minutes);

               // The start-side handlers show, for example, "2h 5min", while the end side and the
               // initial display show "2:05".
               tvTotalDuration.setText(String.format("%dh %dmin",hours, minutes));
            }
        }, cStart.get(Calendar.YEAR), cStart.get(Calendar.MONTH), cStart.get(Calendar.DATE));


        // As for the end date, the limit is the moment this dialog is built.
        StartDate.getDatePicker().setMaxDate(System.currentTimeMillis());
        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                StartDate.show();
            }
        });

        final TimePickerDialog StartTime = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                cStart.set(Calendar.HOUR_OF_DAY,hourOfDay);
                cStart.set(Calendar.MINUTE,minute);
                viewModel.setStartSleepActHour(hourOfDay);
                viewModel.setStartSleepActMinute(minute);
                // Holding the start at now does not keep it before cEnd, so an earlier end still
                // gives a negative total.
                if (cStart.getTimeInMillis()>System.currentTimeMillis()){
                    cStart.setTimeInMillis(System.currentTimeMillis());

                    btnStartTime.setText(sdfTime.format(System.currentTimeMillis()));
                }
                else {
                    btnStartTime.setText(sdfTime.format(cStart.getTime()));
                }

                // A start at 23:50 and an end at 07:05 the next day give 26,100,000 ms, shown as
                // "7h 15min".
                duration=cEnd.getTimeInMillis()-cStart.getTimeInMillis();
                hours = TimeUnit.MILLISECONDS.toHours(duration);
                duration -= TimeUnit.HOURS.toMillis(hours);
                minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
                duration -= TimeUnit.MINUTES.toMillis(minutes);

                tvTotalDuration.setText(String.format("%dh %dmin",hours, minutes));
            }
        }, cStart.get(Calendar.HOUR_OF_DAY), cStart.get(Calendar.MINUTE), true);


        // Reuses the single dialog built above, so it reopens at the last time chosen.
        btnStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartTime.show();
            }
        });

    }


}
