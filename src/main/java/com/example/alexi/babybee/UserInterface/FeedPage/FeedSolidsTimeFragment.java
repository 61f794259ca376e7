/*
 * First step of a solids feed entry: keeps the chosen moment in one Calendar, shows its date and
 * time on two buttons, and opens date and time pickers from them. Both pickers write into the same
 * Calendar and refresh their button's label, and the time picker holds the value at or before the
 * present. The floating button saves the Calendar's time into the activity-wide view model and
 * replaces this fragment with FeedSolidsIngredientsFragment.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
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
import android.widget.TimePicker;

import com.example.alexi.babybee.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FeedSolidsTimeFragment extends Fragment {

    /**
     * Shared by both picker listeners and the save button; starts at the current moment.
     */
    Calendar c;
    private SimpleDateFormat sdfTime,sdfDate;
    private Button btnSetTime,btnSetDate;
    FloatingActionButton fab;
    FeedActivityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feed_solids_time, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        btnSetDate =(Button)getView().findViewById(R.id.btnFeedSolidsTimeSetDate);
        btnSetTime =(Button)getView().findViewById(R.id.btnFeedSolidsTimeSetTime);
        fab=(FloatingActionButton)getView().findViewById(R.id.feedSolidsTimeFab);

        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);

        // 'H:mm' gives a 24-hour label such as 9:05 or 14:30, while the time dialog below is
        // opened in 12-hour mode.
        sdfTime = new SimpleDateFormat("H:mm");
        sdfDate=new SimpleDateFormat("EEE MMM d");
        // c must be set before initSetDateAndTime, which reads its fields as the dialogs' starting
        // values.
        c = Calendar.getInstance();

        initSetDateAndTime();
        btnSetDate.setText(sdfDate.format(c.getTime()));
        btnSetTime.setText(sdfTime.format(c.getTime()));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves c as it stands, which is what the buttons show.
                viewModel.setDate(c.getTime());

                // The next step replaces this one; the saved date reaches it only through the
                // shared view model.
                FeedSolidsIngredientsFragment feedSolidsFragment = new FeedSolidsIngredientsFragment();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.feedFragmentsContainer,feedSolidsFragment).commit();
            }
        });



    }

    /**
     * Builds each dialog once and wires a button to show it; the dialogs start from c's fields as
     * they are at the time of this call.
     */
    private void initSetDateAndTime(){

        final DatePickerDialog date = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                btnSetDate.setText(sdfDate.format(c.getTime()));
            }
        },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
               );
        // The date picker is capped at the moment this line runs, so only that day or earlier can
        // be chosen.
        date.getDatePicker().setMaxDate(System.currentTimeMillis());

        btnSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date.show();
            }
        });

        final TimePickerDialog time = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                c.set(Calendar.HOUR_OF_DAY,hourOfDay);
                c.set(Calendar.MINUTE,minute);
                // If the picked time is later than now, c and the label are held to the current
                // time.
                if(c.getTimeInMillis()>System.currentTimeMillis()){
                    // Example: at 14:30 today, picking 16:00 gives a later c, so c is reset to the
                    // present, date included, and the label reads 14:30.
                    c.setTimeInMillis(System.currentTimeMillis());
                    btnSetTime.setText(sdfTime.format(System.currentTimeMillis()));
                }
                else{
                    btnSetTime.setText(sdfTime.format(c.getTime()));

                }



            }
        },c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE),false
        );


        btnSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time.show();
            }
        });
    }

}
