/*
 * Inflates the temperature time layout and records the current moment in a Calendar once the view
 * exists; a private helper builds a DatePickerDialog seeded from that Calendar's year, month and
 * day.
 */
package com.example.alexi.babybee.UserInterface.TemperaturePage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.example.alexi.babybee.R;

import java.util.Calendar;

public class TemperatureTimeFragment extends Fragment {
    Calendar calendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_temperature_time, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set here after the view exists, so the date picker helper reads a non-null Calendar
        // holding the current date in the default time zone.
        calendar = Calendar.getInstance();
    }

    private void initDateandTimePicker(){
        DatePickerDialog dpd = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) );
    }
}
