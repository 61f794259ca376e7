/*
 * Collects one pumping session across the pumping fragments, then saves it. The duration screen
 * passes both side durations, the amount screen passes both amounts and the date, and
 * savePumpingAct stamps the insertion time and hands the act to the repository. Durations are kept
 * twice: as Dates on the act and as raw milliseconds so the screens can show them again. The
 * calendar starts at creation time and is changed field by field by the date and time setters.
 */
package com.example.alexi.babybee.UserInterface.PumpingPage;

import android.arch.lifecycle.ViewModel;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Data.Database.utils.DateConverter;
import com.example.alexi.babybee.Models.PumpingAct;

import java.util.Calendar;
import java.util.Date;

public class PumpingActivityViewModel extends ViewModel {
    /**
     * Made with the view model, so unless the setters change it, it holds the moment the pumping
     * page opened; seconds and milliseconds always keep that moment's values.
     */
    private Calendar c = Calendar.getInstance();

    private final BabyBeeRepository repository;

    private long leftDur = 0;
    private long rightDur = 0;

    private PumpingAct pumpingAct = new PumpingAct();

    public PumpingActivityViewModel(BabyBeeRepository repository) {
        this.repository = repository;
    }

    public Calendar getCalendar() {
        return c;
    }

    public void setLeftAndRightDuration(long leftDuration, long rightDuration) {
        pumpingAct.setLeftDuration(DateConverter.toDate(leftDuration));
        pumpingAct.setRightDuration(DateConverter.toDate(rightDuration));

        this.leftDur = leftDuration;
        this.rightDur = rightDuration;
    }

    /**
     * Only the insertion time is set here; date, durations and amounts must already be set, or
     * they keep what new PumpingAct() gave them.
     */
    public void savePumpingAct() {
        Date insertedAt = new Date();
        pumpingAct.setInsertedAt(insertedAt);

        repository.savePumpingData(pumpingAct);
    }

    /**
     * The month goes into Calendar unchanged, so the caller must use Calendar's numbering, with
     * January as 0.
     */
    public void setPumpingActDate(int year, int month, int day) {
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
    }

    public void setPumpingActTime(int hour, int minute) {
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
    }

    public void setLeftAmount(long leftAmount) {
        pumpingAct.setLeftAmount((int) leftAmount);
    }

    public void setRightAmount(long rightAmount) {
        pumpingAct.setRightAmount((int) rightAmount);
    }

    public long getLeftDur() {
        return leftDur;
    }

    public long getRightDur() {
        return rightDur;
    }

    public void setDate(Calendar c) {
        // Copies the calendar's time at call time; later changes to the calendar reach the act
        // only if this is called again.
        pumpingAct.setDate(c.getTime());
    }
}
