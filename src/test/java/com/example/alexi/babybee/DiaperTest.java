/*
 * Walks the diaper page the way a user would, opening it from the home page twice, then checks the
 * two stored rows and the two history rows on home. The first diaper is set to yesterday at 18:30
 * as wet and poppy, brown, default size. The second keeps the opening time and is wet, grey, size
 * 4.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.SeekBar;

import com.example.alexi.babybee.Models.DiaperAct;
import com.example.alexi.babybee.UserInterface.DiaperPage.DiaperActivity;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiaperTest extends UserSteps {

    @Test
    public void diapersAreSavedWithTimeStatusColourAndSize() throws Exception {
        DiaperActivity diaper = openFromHome(R.id.btnMainDefaultDiaperAct);
        String now = text(diaper, R.id.btnDiaperTimeSetTime);
        // A time later than now on the current day is refused, so the button still shows the time
        // the page opened with.
        pickTime(diaper, R.id.btnDiaperTimeSetTime, 23, 59);
        assertEquals(now, text(diaper, R.id.btnDiaperTimeSetTime));
        Calendar yesterday = daysAgo(1, 18, 30);
        // The date is picked before the time: once the date is yesterday, 18:30 lies in the past
        // and is accepted.
        pickDate(diaper, R.id.btnDiaperTimeSetDate, yesterday);
        pickTime(diaper, R.id.btnDiaperTimeSetTime, 18, 30);
        assertEquals("18:30", text(diaper, R.id.btnDiaperTimeSetTime));
        click(diaper, R.id.diaperTimeFab);
        click(diaper, R.id.btnDiaperStatusWetAndPoppy);
        click(diaper, R.id.imgBtnDiaperStatusBrown);
        click(diaper, R.id.diaperStatusFab);
        assertEquals("1", text(diaper, R.id.tvDiaperSizeValue));
        click(diaper, R.id.diaperSizeFab);

        // A second one, at the time the page opens with, is a grey wet one of size 4.
        MainActivity home = follow(diaper);
        click(home, R.id.btnMainDefaultDiaperAct);
        diaper = follow(home);
        click(diaper, R.id.diaperTimeFab);
        click(diaper, R.id.btnDiaperStatusWet);
        click(diaper, R.id.imgBtnDiaperStatusGrey);
        click(diaper, R.id.diaperStatusFab);
        ((SeekBar) diaper.findViewById(R.id.seekBarDiaperSize)).setProgress(3);
        assertEquals("4", text(diaper, R.id.tvDiaperSizeValue));
        click(diaper, R.id.diaperSizeFab);

        List<DiaperAct> diapers = value(db().diaperDao().getDiaperList());
        assertEquals(2, diapers.size());
        DiaperAct first = diapers.get(0);
        // Stored codes for these picks: Wet & Poppy is 3 and Wet is 2; brown is 2 and grey is 5.
        assertEquals(3, first.getStatus());
        assertEquals(2, first.getColor());
        assertEquals(1, first.getSize());
        // Formatted to the minute, so any seconds in the stored date play no part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm");
        assertEquals(format.format(yesterday.getTime()), format.format(first.getDate()));
        DiaperAct second = diapers.get(1);
        assertEquals(2, second.getStatus());
        assertEquals(5, second.getColor());
        assertEquals(4, second.getSize());

        MainActivity shown = follow(diaper);
        // The history can fill after home opens, so the checks wait for both rows.
        waitFor(() -> historyRows(shown).size() == 2);
        // Row 0 is the second diaper, at today's opening time, ahead of yesterday's: the newest is
        // listed first.
        assertEquals("Wet", historyText(shown, 0, R.id.tvDiaperHistStatusValue));
        assertEquals("4", historyText(shown, 0, R.id.tvDiaperHistSizeValue));
        assertEquals(Color.GRAY, swatch(shown, 0));
        assertEquals("Wet & Poppy", historyText(shown, 1, R.id.tvDiaperHistStatusValue));
        assertEquals("1", historyText(shown, 1, R.id.tvDiaperHistSizeValue));
        assertEquals(ContextCompat.getColor(shown, R.color.colorBrown), swatch(shown, 1));
    }

    /**
     * Reads the colour a history row's swatch is painted with, from its ColorDrawable background.
     */
    private static int swatch(MainActivity home, int position) {
        return ((ColorDrawable) historyRows(home).get(position)
                .findViewById(R.id.imgDiaperHistColorValue).getBackground()).getColor();
    }
}
