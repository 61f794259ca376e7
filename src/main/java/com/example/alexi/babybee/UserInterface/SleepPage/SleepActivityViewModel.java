/*
 * Collects the start and end of one sleep and turns them into a SleepAct stored through
 * BabyBeeRepository. Callers adjust the two calendars field by field or replace them outright.
 * saveSleepAct reads both calendars at the moment it is called and stamps the current time as the
 * insertion time. Duration is kept separately: its setters store it and getDuration returns it,
 * but it is not passed into the SleepAct. The getters return the live Calendar objects, so any
 * change a caller makes to them goes straight into what is saved.
 */
package com.example.alexi.babybee.UserInterface.SleepPage;

import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Models.SleepAct;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds one sleep act being edited. Its start and end calendars both begin at the current time.
 */
public class SleepActivityViewModel extends ViewModel {
    private final BabyBeeRepository repository;
    private static final String TAG = "SleepActivityViewModel";
    private long duration;
    private Calendar startCalendar, endCalendar;
    private Date start, end;
    private SleepAct sleepAct;

    /**
     * Both calendars take the construction instant, so an act saved without edits has start and
     * end within moments of each other.
     */
    public SleepActivityViewModel(BabyBeeRepository repository) {
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        Log.d(TAG, "SleepActivityViewModel: ");
        this.repository = repository;

    }

    /**
     * Each call builds a new SleepAct, so calling twice hands the repository two acts.
     */
    public void saveSleepAct() {
        Log.d(TAG, "saveSleepAct: ");
        Date inserted_at = new Date();
        start = startCalendar.getTime();
        end = endCalendar.getTime();
        sleepAct = new SleepAct(start,end,inserted_at);

        repository.saveSleepData(sleepAct);
    }


    public void setSleepActTimerData(long duration) {

    }

    /**
     * Month is zero-based as in Calendar (January is 0), which is the form DatePickerDialog
     * reports; hour and minute are left as they were.
     */
    public void setStartSleepActDate(int year, int month, int day) {
        Log.d(TAG, "setStartSleepActDate: ");

        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        startCalendar.set(Calendar.DAY_OF_MONTH, day);
    }

    public void setStartSleepActHour(int hour) {
        Log.d(TAG, "setStartSleepActHour: ");

        // HOUR_OF_DAY takes 0 to 23. Seconds and milliseconds are never reset and keep whatever
        // the calendar held before.
        startCalendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setStartSleepActMinute(int minute) {
        Log.d(TAG, "setStartSleepActMinute: ");

        startCalendar.set(Calendar.MINUTE, minute);
    }

    public void setEndSleepActDate(int year, int month, int day) {
        Log.d(TAG, "setEndSleepActDate: ");

        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);
        endCalendar.set(Calendar.DAY_OF_MONTH, day);


    }

    public void setEndSleepActHour(int hour) {
        Log.d(TAG, "setEndSleepActHour: ");

        endCalendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setEndSleepActMinute(int minute) {
        Log.d(TAG, "setEndSleepActMinute: ");
        endCalendar.set(Calendar.MINUTE, minute);
    }

    public void setSleepActDuration(long timerDuration) {
        Log.d(TAG, "setSleepActDuration: ");

        this.duration = timerDuration;
    }


    /**
     * Plain millisecond difference, negative if the end comes first; 22:00 to 00:30 the next day
     * gives 9,000,000.
     */
    public void setSleepActDuration(Calendar calendarStart, Calendar calendarEnd) {

        this.duration = calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis();
    }


    /**
     * Returns the stored object, not a copy, so edits by the caller change the act that will be
     * saved.
     */
    public Calendar getStartCalendar() {
        Log.d(TAG, "getStartCalendar: ");
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        Log.d(TAG, "getEndCalendar: ");

        return endCalendar;
    }

    public long getDuration() {
        Log.d(TAG, "getDuration: ");

        return duration;
    }

    public void setSleepActStartDateAndTime(Calendar c) {
        Log.d(TAG, "setSleepActStartDateAndTime: ");

        // Stores the caller's Calendar object itself, so later setters and getStartCalendar() act
        // on that same object.
        this.startCalendar = c;

        Log.d(TAG, "setSleepActStartDateAndTime: " + startCalendar.getTime().toString());
    }

    /**
     * Like the start setter, keeps the caller's object as the end calendar.
     */
    public void setSleepActEndDateAndTime(Calendar c) {
        Log.d(TAG, "setSleepActEndDateAndTime: ");
        this.endCalendar = c;
        Log.d(TAG, "setSleepActEndDateAndTime: " + endCalendar.getTime().toString());
    }
}
