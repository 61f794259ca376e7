/*
 * Drives the sleep flow from home's sleep button along two paths: a timer that is paused and
 * resumed, and manual entry through date and time dialogs. Both end on the duration screen, whose
 * fab saves a SleepAct. The checks compare the screen texts with the saved start and end, and for
 * the timer path also with the home history row. hoursAndMinutes rebuilds the total as the
 * duration screen and the history write it.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.alexi.babybee.Models.SleepAct;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.UserInterface.SleepPage.SleepActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepTest extends UserSteps {

    private static SleepActivity openSleep() throws Exception {
        return openFromHome(R.id.btnMainDefaultSleepAct);
    }

    /**
     * Expects exactly one sleep in the table.
     */
    private static SleepAct savedSleep() throws Exception {
        List<SleepAct> sleeps = value(db().sleepDao().getSleepList());
        assertEquals(1, sleeps.size());
        return sleeps.get(0);
    }

    /**
     * Seconds are dropped: 2,400,000 ms gives "0:40", and 2,459,000 ms gives "0:40" too.
     */
    private static String hoursAndMinutes(long millis) {
        return String.format("%d:%02d", millis / 3_600_000, millis % 3_600_000 / 60_000);
    }

    @Test
    public void sleepByTimerWithAPause() throws Exception {
        SimpleDateFormat time = new SimpleDateFormat("H:mm");
        SleepActivity sleep = openSleep();
        // Lower bound for the saved start, taken before the timer starts.
        long before = System.currentTimeMillis();
        click(sleep, R.id.imgBtnSleepTimerStart);
        passTime(Duration.ofMinutes(30));
        // The second click pauses the timer: five minutes later the text is unchanged. The third
        // click resumes it, so 30 + 10 = 40 minutes are expected, give or take one.
        click(sleep, R.id.imgBtnSleepTimerStart);
        String paused = text(sleep, R.id.chronoSleepTimer);
        passTime(Duration.ofMinutes(5));
        assertEquals(paused, text(sleep, R.id.chronoSleepTimer));
        click(sleep, R.id.imgBtnSleepTimerStart);
        passTime(Duration.ofMinutes(10));
        // Whole seconds from the chronometer text. The saved end minus start must equal this
        // exactly, so the pause is not part of the stored span.
        long slept = shownMillis(sleep, R.id.chronoSleepTimer);
        assertEquals(40, slept / 60_000.0, 1);
        click(sleep, R.id.sleepTimerFab);

        String began = text(sleep, R.id.btnSleepDurationSetBeginTime);
        assertEquals(hoursAndMinutes(slept), text(sleep, R.id.tvSleepDurationTotalValue));
        click(sleep, R.id.sleepDurationFab);

        SleepAct saved = savedSleep();
        assertTrue(saved.getStart().getTime() >= before && saved.getStart().getTime() <= System.currentTimeMillis());
        assertEquals(slept, saved.getEnd().getTime() - saved.getStart().getTime());
        // The begin button shows the start only to the minute, in "H:mm".
        assertEquals(began, time.format(saved.getStart()));
        assertEquals(time.format(saved.getEnd()), text(sleep, R.id.btnSleepDurationSetEndTime));

        MainActivity home = follow(sleep);
        waitFor(() -> historyRows(home).size() == 1);
        assertEquals(began, historyText(home, 0, R.id.tvSleepHistStartedValue));
        assertEquals(hoursAndMinutes(slept), historyText(home, 0, R.id.tvSleepHistDurationValue));
    }

    @Test
    public void sleepEnteredByHand() throws Exception {
        SimpleDateFormat time = new SimpleDateFormat("H:mm");
        SleepActivity sleep = openSleep();
        click(sleep, R.id.btnSleepTimerEnterManually);
        // Under the shifted noon clock, 21:00 today lies ahead, so the pick is refused and the
        // button keeps the current time.
        pickTime(sleep, R.id.btnSleepManualTimeSetTime, 21, 0);
        assertEquals(time.format(System.currentTimeMillis()), text(sleep, R.id.btnSleepManualTimeSetTime));
        Calendar start = daysAgo(2, 22, 30);
        // The date is picked first, so 22:30 on a day two days back is already past and is
        // accepted.
        pickDate(sleep, R.id.btnSleepManualTimeSetDate, start);
        pickTime(sleep, R.id.btnSleepManualTimeSetTime, 22, 30);
        assertEquals("22:30", text(sleep, R.id.btnSleepManualTimeSetTime));
        click(sleep, R.id.sleepManualFab);

        assertEquals(new SimpleDateFormat("EEE MMM d").format(start.getTime()),
                text(sleep, R.id.btnSleepDurationSetBeginDate));
        assertEquals("22:30", text(sleep, R.id.btnSleepDurationSetBeginTime));
        // The end is the next day at 1:15; from 22:30 that is 2 h 45 min, shown as "2:45".
        Calendar end = daysAgo(1, 1, 15);
        pickDate(sleep, R.id.btnSleepDurationSetEndDate, end);
        pickTime(sleep, R.id.btnSleepDurationSetEndTime, 1, 15);
        assertEquals("2:45", text(sleep, R.id.tvSleepDurationTotalValue));
        click(sleep, R.id.sleepDurationFab);

        SleepAct saved = savedSleep();
        // Compared only to the minute, because daysAgo keeps the current seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm");
        assertEquals(format.format(start.getTime()), format.format(saved.getStart()));
        assertEquals(format.format(end.getTime()), format.format(saved.getEnd()));
    }
}
