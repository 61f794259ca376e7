/*
 * Drives the pumping flow opened from home's fab and the menu's pumping button: a timer screen, or
 * its manual time entry, then a duration screen and an amount screen, each left through its fab.
 * One test times both sides on the main looper's clock; the other picks date, time and durations
 * in dialogs. Both set the amounts by touch and check the saved PumpingAct through savedPumping,
 * and the timer test also checks the home row. A saved duration is a Date whose getTime() is the
 * length in milliseconds.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.alexi.babybee.Models.PumpingAct;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.UserInterface.PumpingPage.PumpingActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PumpingTest extends UserSteps {

    private static PumpingActivity openPumping() throws Exception {
        Activity menu = openFromHome(R.id.fab);
        click(menu, R.id.btnActivitiesPumping);
        return follow(menu);
    }

    /** Touches each amount bar: left a quarter round (7.5 oz), right three quarters (22.5 oz). */
    private static void setAmounts(PumpingActivity pumping) {
        CircularSeekBar left = pumping.findViewById(R.id.seekBarPumpingAmountLeft);
        // A touch at the right edge, halfway down, is the quarter-round point; the right bar's
        // touch at the left edge, halfway down, is three quarters.
        touch(left, left.getWidth(), left.getHeight() / 2f);
        CircularSeekBar right = pumping.findViewById(R.id.seekBarPumpingAmountRight);
        touch(right, 0, right.getHeight() / 2f);
        // The labels show whole ounces: 7.5 reads as 8 and 22.5 as 23, the amounts then expected
        // in the database.
        assertEquals("8 oz", text(pumping, R.id.tvPumpingAmountLeftValue));
        assertEquals("23 oz", text(pumping, R.id.tvPumpingAmountRightValue));
    }

    /**
     * Expects exactly one record, so it must run before any second entry is saved.
     */
    private static PumpingAct savedPumping() throws Exception {
        List<PumpingAct> saved = value(db().pumpingDao().getPumpingList());
        assertEquals(1, saved.size());
        assertEquals(8, saved.get(0).getLeftAmount());
        assertEquals(23, saved.get(0).getRightAmount());
        return saved.get(0);
    }

    @Test
    public void pumpingByTimersIsSavedAndListedOnHome() throws Exception {
        PumpingActivity pumping = openPumping();
        click(pumping, R.id.btnPumpingStartLeft);
        passTime(Duration.ofSeconds(120));
        // The left side is expected to read about 120 s, not the 180 s that have passed since it
        // started, so starting the right side is expected to stop the left one.
        click(pumping, R.id.btnPumpingStartRight);
        passTime(Duration.ofSeconds(60));
        click(pumping, R.id.btnPumpingStartRight);
        // Read back from the chronometer text in whole seconds. These values, not the nominal 120
        // and 60 s, are what the duration buttons and the saved record must match.
        long left = shownMillis(pumping, R.id.chronoPumingTimerLeft);
        long right = shownMillis(pumping, R.id.chronoPumingTimerRight);
        // The tolerances of 3 s and 2 s let the shown time differ a little from the time passed.
        assertEquals(120, left / 1000.0, 3);
        assertEquals(60, right / 1000.0, 2);
        click(pumping, R.id.pumpingTimerFab);
        // minutesAndSeconds writes the format the buttons use; for example, 120,000 ms reads as
        // "2:00".
        assertEquals(minutesAndSeconds(left), text(pumping, R.id.btnPumpingDurationSetLeftDuration));
        assertEquals(minutesAndSeconds(right), text(pumping, R.id.btnPumpingDurationSetRightDuration));
        assertEquals(minutesAndSeconds(left + right), text(pumping, R.id.tvPumpingDurationTotalValue));
        click(pumping, R.id.pumpingDurationFab);
        setAmounts(pumping);
        click(pumping, R.id.pumpingAmountFab);

        PumpingAct saved = savedPumping();
        assertEquals(left, saved.getLeftDuration().getTime());
        assertEquals(right, saved.getRightDuration().getTime());

        MainActivity home = follow(pumping);
        waitFor(() -> historyRows(home).size() == 1);
        // The total amount is 8 + 23 = 31.
        assertEquals("31", historyText(home, 0, R.id.tvPumpingMainHistTotalValue));
        assertEquals(minutesAndSeconds(left), historyText(home, 0, R.id.tvPumpingMainHistLeftDurationValue));
    }

    @Test
    public void pumpingEnteredByHand() throws Exception {
        PumpingActivity pumping = openPumping();
        click(pumping, R.id.btnPumpingTimerManuallyEnterLabel);
        // Two days back at 20:20, a moment that is always in the past.
        Calendar start = daysAgo(2, 20, 20);
        pickDate(pumping, R.id.btnPumpingTimeSetDate, start);
        pickTime(pumping, R.id.btnPumpingTimeSetTime, 20, 20);
        assertEquals("20:20", text(pumping, R.id.btnPumpingTimeSetTime));
        click(pumping, R.id.pumpingTimeFab);
        // 10:00 plus 7:30 gives a total of 17:30, saved as 600,000 and 450,000 ms.
        pickDuration(pumping, R.id.btnPumpingDurationSetLeftDuration, 10, 0);
        pickDuration(pumping, R.id.btnPumpingDurationSetRightDuration, 7, 30);
        assertEquals("10:00", text(pumping, R.id.btnPumpingDurationSetLeftDuration));
        assertEquals("7:30", text(pumping, R.id.btnPumpingDurationSetRightDuration));
        assertEquals("17:30", text(pumping, R.id.tvPumpingDurationTotalValue));
        click(pumping, R.id.pumpingDurationFab);
        setAmounts(pumping);
        click(pumping, R.id.pumpingAmountFab);

        PumpingAct saved = savedPumping();
        assertEquals(600_000, saved.getLeftDuration().getTime());
        assertEquals(450_000, saved.getRightDuration().getTime());
        // Only down to the minute, because daysAgo keeps the current seconds while the pickers set
        // just the hour and minute.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm");
        assertEquals(format.format(start.getTime()), format.format(saved.getDate()));

        // The next entry picks the left side only: the right saves as its button shows.
        pumping = openPumping();
        click(pumping, R.id.btnPumpingTimerManuallyEnterLabel);
        // The date and time are left at their defaults.
        click(pumping, R.id.pumpingTimeFab);
        pickDuration(pumping, R.id.btnPumpingDurationSetLeftDuration, 4, 0);
        assertEquals("0:00", text(pumping, R.id.btnPumpingDurationSetRightDuration));
        assertEquals("4:00", text(pumping, R.id.tvPumpingDurationTotalValue));
        click(pumping, R.id.pumpingDurationFab);
        // The amounts are not touched before this entry is saved.
        click(pumping, R.id.pumpingAmountFab);
        // Index 1, because the first entry of this test is still in the table.
        PumpingAct next = value(db().pumpingDao().getPumpingList()).get(1);
        assertEquals(240_000, next.getLeftDuration().getTime());
        assertEquals(0, next.getRightDuration().getTime());
    }
}
