package com.example.alexi.babybee.UserInterface.PumpingPage;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TimePicker;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Manual-entry screen for when pumping started: both buttons begin at the current date and time,
 * only earlier values are accepted, and the timer or duration screen can be reached from here.
 */
public class PumpingTimeFragment extends Fragment {
    Button btnStartTimer;
    ImageButton imgBtnStartTimer;
    ImageButton btnClose;
    public Button btnSetTime;
    public Button btnSetDate;
    FloatingActionButton fab;
    private SimpleDateFormat sdfTime;
    private SimpleDateFormat sdfDate;
    Calendar c;
    PumpingActivityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_pumping_time, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so the timer and duration fragments get this same view model
        // instance and its calendar.
        viewModel = ViewModelProviders.of(getActivity()).get(PumpingActivityViewModel.class);
        btnSetTime = (Button) getView().findViewById(R.id.btnPumpingTimeSetTime);
        btnSetDate = (Button) getView().findViewById(R.id.btnPumpingTimeSetDate);
        fab = (FloatingActionButton) getView().findViewById(R.id.pumpingTimeFab);
        imgBtnStartTimer = (ImageButton) getView().findViewById(R.id.imgBtnPumpingTimeStartTimerIcon);
        btnStartTimer = (Button) getView().findViewById(R.id.btnPumpingTimeStartTimer);
        btnClose = (ImageButton) getView().findViewById(R.id.imgBtnPumpingTimeClose);






        // store a time since the user only has the option to enter past times

        c = Calendar.getInstance();
        // 24-hour hour without a leading zero, e.g. 9:07 or 14:05, even though the time dialog
        // below uses a 12-hour clock.
        sdfTime = new SimpleDateFormat("H:mm");
        sdfDate =  new SimpleDateFormat("EEE MMM d");
        // set the date and time buttons to be current date and time
        btnSetDate.setText(sdfDate.format(c.getTime()));
        btnSetTime.setText(sdfTime.format(c.getTime()));


        //when close is clicked, take to the main activity
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent goBackToMain = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP drops anything above an existing MainActivity, and finish() closes
                // this activity so Back does not return here.
                goBackToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goBackToMain);
                getActivity().finish();
            }
        });

        //when Start Timer button is clicked, take to the pumping timer
        btnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PumpingTimerFragment pumpingTimerFragment = new PumpingTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // replace() keeps a single pumping screen in the container; nothing is added to
                // the back stack, so Back leaves the activity.
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, pumpingTimerFragment).commit();
            }
        });

        // The icon does the same as the text button beside it.
        imgBtnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PumpingTimerFragment pumpingTimerFragment = new PumpingTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, pumpingTimerFragment).commit();
            }
        });


        // Must run after btnSetDate and btnSetTime are found, because it attaches their listeners
        // and presets the dialogs from c.
        initSetDateAndTime();

        //when fab is clicked, take to the pumping duration fragment
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PumpingDurationFragment pumpingDurationFragment = new PumpingDurationFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, pumpingDurationFragment).commit();
            }
        });

    }




    /**
     * Both dialogs are built once and reused on every click. Accepted values go into the view
     * model, and the buttons always show the view model's calendar.
     */
    private void initSetDateAndTime(){

        //open up the date picker
        final DatePickerDialog date = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(final DatePicker datePicker,
                            final int year,
                            final int month,
                            final int dayOfMonth)
                    {

                        // set the calendar obj in the viewmodel to have the set year, month, day
                        viewModel.setPumpingActDate(year, month, dayOfMonth);
                        // set the btn text to be the set date
                        btnSetDate.setText(sdfDate.format(viewModel.getCalendar().getTime()));


                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // Dates after today cannot be chosen.
        date.getDatePicker().setMaxDate(System.currentTimeMillis());

        btnSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.show();
            }
        });

        //open up the time picker
        final TimePickerDialog time = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final TimePicker timePicker,
                                  final int hourOfDay,
                                  final int minute)
            {


                // c takes the picked date from the view model, so the check compares that day at
                // the chosen time.
                c.setTime(viewModel.getCalendar().getTime());
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                // check if the time is set in the future/past of current time
                if (c.getTimeInMillis() > System.currentTimeMillis()){
                    // set the button text back to the old saved objs
                    btnSetTime.setText(sdfTime.format(viewModel.getCalendar().getTime()));

                } else {

                    // set the timefield in the viewmodel obj to be HOUR AND MINUTE
                    viewModel.setPumpingActTime(hourOfDay, minute);
                    btnSetTime.setText(sdfTime.format(viewModel.getCalendar().getTime()));

                }

            }
        }, c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE),false);

        btnSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time.show();
            }
        });
    }

}
