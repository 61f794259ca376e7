/*
 * Lets the user set a past date and time for a breast feed, held in the Calendar c, which starts
 * at the current moment. The two label buttons show c through sdfDate and sdfTime. The picker
 * dialogs built in initSetDateAndTime write into c and refresh those labels. The fab stores c's
 * time in the activity-scoped FeedActivityViewModel and swaps in FeedBreastDurationFragment. Both
 * start-timer controls swap in FeedBreastTimerFragment and store nothing. initSetDateAndTime must
 * run after c, the formats and the buttons are set, because the dialogs read c's fields when they
 * are built.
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
import android.widget.ImageButton;
import android.widget.TimePicker;

import com.example.alexi.babybee.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FeedBreastManualTimeFragment extends Fragment {
    private Button btnSetDate, btnSetTime;
    FeedActivityViewModel viewModel;
    private SimpleDateFormat sdfTime, sdfDate;
    Button btnStartTimer;
    ImageButton imgBtnStartTimer;
    Calendar c;
    FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_feed_breast_manual_time, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        btnSetDate = (Button) getView().findViewById(R.id.btnFeedBreastManualTimeSetDate);
        btnSetTime = (Button) getView().findViewById(R.id.btnFeedBreastManualTimeSetTime);
        fab = (FloatingActionButton) getView().findViewById(R.id.feedBreastManualFab);
        imgBtnStartTimer = (ImageButton) getView().findViewById(R.id.imgBtnFeedBreastManualTimeStartTimerIcon);
        btnStartTimer = (Button) getView().findViewById(R.id.btnFeedBreastManualTimeStartTimer);
        // The ViewModel is scoped to the activity, so the date stored here outlives the replace
        // below and is shared with any other fragment of the activity that asks for
        // FeedActivityViewModel.
        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);

        // "H:mm" gives 24-hour labels with no leading zero on the hour, for example 9:05 or 21:30.
        sdfTime = new SimpleDateFormat("H:mm");
        sdfDate = new SimpleDateFormat("EEE MMM d");
        // c is the single moment that both pickers edit and the fab reads.
        c = Calendar.getInstance();

        btnSetDate.setText(sdfDate.format(c.getTime()));
        btnSetTime.setText(sdfTime.format(c.getTime()));

        initSetDateAndTime();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time is read at click time, so it reflects the last pick from either dialog.
                viewModel.setDate(c.getTime());
                Fragment fragment = new FeedBreastDurationFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // No back-stack entry is added, so the back button does not return to this screen
                // after the replace.
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer,fragment).commit();
            }
        });

        imgBtnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FeedBreastTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer,fragment).commit();
            }
        });

        btnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FeedBreastTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer,fragment).commit();
            }
        });
    }

    /**
     * Builds each picker dialog once, seeded from c, and wires each label button to show its
     * dialog.
     */
    private void initSetDateAndTime() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Only the date fields change, so any hour and minute picked earlier stay in c.
                // MONTH is zero-based as the picker supplies it, which matches Calendar.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                btnSetDate.setText(sdfDate.format(c.getTime()));
            }
        };

        // The initial selection comes from c's fields as they stand when the dialog is built.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()); //later days are disabled
        btnSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });

        TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // The listener gives the hour as 0-23, which fits HOUR_OF_DAY even though the
                // dialog itself shows a 12-hour clock.
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);

                // A time later than now is held to the current time, in c as on the label, so the
                // fab stores what the button shows.
                if (c.getTimeInMillis() > System.currentTimeMillis()) {
                    c.setTimeInMillis(System.currentTimeMillis());
                    btnSetTime.setText(sdfTime.format(System.currentTimeMillis()));
                } else {
                    btnSetTime.setText(sdfTime.format(c.getTime()));
                }
            }
        };

        // false asks for a 12-hour clock with AM/PM in the dialog, while the label uses the
        // 24-hour "H:mm".
        final TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), time, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);

        btnSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerDialog.show();
            }
        });
    }
}
