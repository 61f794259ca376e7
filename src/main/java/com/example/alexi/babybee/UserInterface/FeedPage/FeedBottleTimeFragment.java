/*
 * The last step of bottle entry. The user picks a date and time no later than the present. The fab
 * then writes that moment and subtype 1 into the shared view model, saves the record and returns
 * to MainActivity. The calendar c holds the chosen moment; both picker dialogs and the fab read
 * and write it.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FeedBottleTimeFragment extends Fragment {
    private FloatingActionButton fab;
    private Button btnSetDate;
    private Button btnSetTime;
    private FeedActivityViewModel viewModel;

    private Calendar c;
    private SimpleDateFormat sdfTime;
    private SimpleDateFormat sdfDate;

    public FeedBottleTimeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feed_bottle_time, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        btnSetDate = (Button) getView().findViewById(R.id.btnFeedBottleTimeSetDate);
        btnSetTime = (Button) getView().findViewById(R.id.btnFeedBottleTimeSetTime);
        fab = (FloatingActionButton) getView().findViewById(R.id.feedBottleTimeFab);

        // c starts at the current time, so a save with neither picker touched records the moment
        // this screen opened.
        c = Calendar.getInstance();
        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);

        // H gives the hour in 24-hour form without a leading zero, so nine past five in the
        // evening shows as 17:09 and a morning time as 9:09. The date format gives the abbreviated
        // weekday, the abbreviated month and the day number.
        sdfTime = new SimpleDateFormat("H:mm");
        sdfDate = new SimpleDateFormat("EEE MMM d");

        btnSetDate.setText(sdfDate.format(c.getTime()));
        btnSetTime.setText(sdfTime.format(c.getTime()));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is read from c at click time, so it includes every change the dialogs
                // made.
                viewModel.setDate(c.getTime());
                // Subtype 1 marks a bottle feed; the breast screen uses 0.
                viewModel.setSubType(1);
                viewModel.saveFeedAct();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The host FeedActivity is finished as well, so the entry flow is no longer on the
                // stack.
                getActivity().finish();
            }
        });

        initSetDateAndTime();
    }

    private void initSetDateAndTime() {
        // Each dialog is built once here, with its starting values copied from c at this point.
        final DatePickerDialog date = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                btnSetDate.setText(sdfDate.format(c.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be chosen; the limit is the current time when this dialog is
        // built.
        date.getDatePicker().setMaxDate(System.currentTimeMillis());

        btnSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.show();
            }
        });

        // The last argument is false, so the dialog uses a 12-hour clock, while the button text
        // uses the 24-hour format.
        final TimePickerDialog time = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                // A time later than now is clamped to now. If it is 14:30 today and the user picks
                // 16:00, c is reset to the current time and the button shows 14:30.
                if (c.getTimeInMillis() > System.currentTimeMillis()) {
                    c.setTimeInMillis(System.currentTimeMillis());
                    btnSetTime.setText(sdfTime.format(c.getTime()));
                } else {
                    btnSetTime.setText(sdfTime.format(c.getTime()));
                }
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);

        btnSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.show();
            }
        });

    }
}
