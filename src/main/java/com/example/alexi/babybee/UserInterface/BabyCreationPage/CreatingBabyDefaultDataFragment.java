/*
 * Form step for a baby's name and birth date. It shares the activity-scoped view model. Calendar c
 * holds the chosen date, starting at the current moment. The date dialog updates c, the view model
 * and the button label. The floating button copies the typed name and c into the view model,
 * saves, opens MainActivity with the back stack cleared, and finishes the host activity.
 */
package com.example.alexi.babybee.UserInterface.BabyCreationPage;

import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreatingBabyDefaultDataFragment extends Fragment {

    private static final String TAG = "CreatingBabyDefaultData";
    /**
     * The pattern gives abbreviated weekday, abbreviated month and day of month, with no year, and
     * is used only for the button label.
     */
    private SimpleDateFormat sdfDate;

    EditText editName;
    FloatingActionButton fab;
    Button btnPickDate;

    CreatingBabyActivityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_creating_baby_default_data, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated: ");
        // getView() returns the view just created, so it is non-null here and matches the view
        // parameter.
        fab = getView().findViewById(R.id.creatingBabyDefaultFab);
        editName = getView().findViewById(R.id.editBabyName);
        btnPickDate = (Button) getView().findViewById(R.id.btnCreateBabyPickDate);

        // Keyed to the host activity so it returns the instance the activity built with its
        // factory. Asked first from here, the default factory could not construct it.
        viewModel = ViewModelProviders.of(getActivity()).get(CreatingBabyActivityViewModel.class);

        // Create a Date Picker Dialog
        sdfDate = new SimpleDateFormat("EEE MMM d");
        // Declared final so both listeners share this single Calendar as the record of the chosen
        // date.
        final Calendar c = Calendar.getInstance();
        btnPickDate.setText(sdfDate.format(c.getTime()));
        final DatePickerDialog date = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Only year, month and day change; the hour, minute and second kept from creation
                // time carry into the saved date. The month is zero-based, as the dialog reports
                // it.
                c.set(year, month, dayOfMonth);
                viewModel.setBabyDate(c.getTime());
                btnPickDate.setText(sdfDate.format(c.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // Set max date to today
        date.getDatePicker().setMaxDate(System.currentTimeMillis());

        btnPickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date.show();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is saved as typed, so an empty field saves an empty name.
                viewModel.setBabyName(editName.getText().toString());
                // The date is set again from c, so the date shown at start is saved even when the
                // dialog was never opened.
                viewModel.setBabyDate(c.getTime());
                viewModel.saveBabyRecord();

                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP together with NEW_TASK clears the activities above MainActivity when
                // it is already in the stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing the host removes the creation screen, so Back from MainActivity cannot
                // return to it.
                getActivity().finish();
            }
        });
    }
}
