/*
 * Holds one DiaperAct and one Calendar across the diaper steps, so the chosen date, time, color,
 * status and size add up until saveDiaperAct writes the record to the repository.
 */
package com.example.alexi.babybee.UserInterface.DiaperPage;

import android.arch.lifecycle.ViewModel;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Models.DiaperAct;

import java.util.Calendar;
import java.util.Date;

public class DiaperActivityViewModel extends ViewModel {
    private final BabyBeeRepository repository;

    private DiaperAct diaperAct;
    private Calendar c;


    public DiaperActivityViewModel(BabyBeeRepository repository) {
        this.repository = repository;
        diaperAct = new DiaperAct();
        c = Calendar.getInstance();
    }

    /**
     * Sets insertedAt to the current moment, while date comes from c. If no date or time was set,
     * c still holds the time the view model was built.
     */
    public void saveDiaperAct(){
        Date date = new Date();
        diaperAct.setInsertedAt(date);
        diaperAct.setDate(c.getTime());
        repository.saveDiaperData(diaperAct);
    }

    /**
     * Month is zero-based, as Calendar.MONTH expects: 0 means January. Seconds and milliseconds
     * are left as they were when c was created.
     */
    public void setDiaperActDate(int year, int month, int day){
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
    }

    public void setDiaperActTime(int hour, int minute){
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
    }

    /**
     * Returns the live Calendar, not a copy, so any change a caller makes alters what
     * saveDiaperAct stores.
     */
    public Calendar getCalendar() {
        return c;
    }

    public void setColor(int color){
        diaperAct.setColor(color);
    }

    public void setStatus(int status){
        diaperAct.setStatus(status);
    }

    public void setSize(int size){
        diaperAct.setSize(size);
    }
}
