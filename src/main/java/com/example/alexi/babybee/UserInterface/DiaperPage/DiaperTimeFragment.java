package com.example.alexi.babybee.UserInterface.DiaperPage;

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

/*
 * DiaperTimeFragment manages the interface and interaction with the user to fill in the time of a diaper act:
 * a date picker, a time picker, the FAB and the close button
 * The calendar is initiated by the current time
 */

public class DiaperTimeFragment extends Fragment {
    private DiaperActivityViewModel viewModel;
    private Button btnSetDate;
    private Button btnSetTime;
    private ImageButton btnClose;
    private FloatingActionButton fab;

    /**
     * sdfTime gives a 24-hour time without a leading zero, e.g. 9:05 or 14:05. sdfDate gives
     * weekday, short month and day. Both use the default locale.
     */
    private SimpleDateFormat sdfTime;
    private SimpleDateFormat sdfDate;
    // current calendar is intialize in class level to reuse in time picker
    private Calendar c;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diaper_time, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(getActivity()).get(DiaperActivityViewModel.class);

        // create a new calendar
        c = Calendar.getInstance();

        btnSetDate=getView().findViewById(R.id.btnDiaperTimeSetDate);
        btnSetTime=getView().findViewById(R.id.btnDiaperTimeSetTime);
        btnClose=getView().findViewById(R.id.imgBtnDiaperTimeClose);
        fab=getView().findViewById(R.id.diaperTimeFab);

        sdfTime=new SimpleDateFormat("H:mm");
        sdfDate=new SimpleDateFormat("EEE MMM d");
        btnSetDate.setText(sdfDate.format(c.getTime()));
        btnSetTime.setText(sdfTime.format(c.getTime()));

        // initiate date and time picker
        initSetDateAndTime();

        // set FAB
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fab is clicked and go to the next page
                Fragment fragment = new DiaperStatusFragment();
                // Nothing is pushed to the ViewModel here, because the date and time dialogs
                // already store their values when the user confirms.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.diaperFragmentsContainer, fragment).commit();
            }
        });

        // set close button
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // close button is clicked and go back to Main activity
                Intent i=new Intent(getActivity(), MainActivity.class);
                // Same as the status page: clear back to MainActivity, then end this activity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                getActivity().finish();
            }
        });

    }

    /**
     * Each dialog is built once and reused on every click. Its starting values come from c at the
     * moment of creation.
     */
    private void initSetDateAndTime(){
        // when btn to set date is clicked, date picker dialog will pop up
        // only date before and on today can be set
        final DatePickerDialog date=new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picked date goes straight into the ViewModel. The label is then formatted
                // from the ViewModel's calendar, so it shows what was actually stored.
                viewModel.setDiaperActDate(year,month,dayOfMonth);
                // call sdf again to format the new setting time
                btnSetDate.setText(sdfDate.format(viewModel.getCalendar().getTime()));
            }
        }, c.get(c.YEAR), c.get(c.MONTH),c.get(c.DATE));
        // Future dates are blocked. The limit is fixed to the time the dialog was built.
        date.getDatePicker().setMaxDate(System.currentTimeMillis());
        btnSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date.show();
            }
        });

        // when btn to set time is clicked, time picker dialog will pop up
        // only a time before the current time can be set
        final TimePickerDialog time=new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            // The last constructor argument, false, selects a 12-hour picker, while the label uses
            // the 24-hour H:mm format.
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // c takes the picked date from the ViewModel, then the picked hour and minute.
                c.setTime(viewModel.getCalendar().getTime());
                c.set(c.HOUR_OF_DAY,hourOfDay);
                c.set(c.MINUTE,minute);
                // a time later than now is ignored and the previous time is shown again
                if(c.getTimeInMillis()>System.currentTimeMillis()){
                    // A time later than now is rejected. The label falls back to the last time
                    // stored in the ViewModel.
                    btnSetTime.setText(sdfTime.format(viewModel.getCalendar().getTime()));
                }else{
                    viewModel.setDiaperActTime(hourOfDay,minute);
                    // call sdf to format the new setting time
                    btnSetTime.setText(sdfTime.format(viewModel.getCalendar().getTime()));
                }
            }
        }, c.get(c.HOUR_OF_DAY),c.get(c.MINUTE), false);
        btnSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time.show();
            }
        });
    }

}
