/*
 * Exercises the repository under Robolectric through repository() and value() from UserSteps,
 * saving records and reading them back through its LiveData getters. One test checks that every
 * field of each kind survives a round trip. Another checks that the last-five queries sort by date
 * rather than by id or save order, and that the last-record queries return the newest. The third
 * checks that empty tables yield empty lists and null single records, which relies on repository()
 * starting with no rows.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Data.Database.utils.DateConverter;
import com.example.alexi.babybee.Models.Baby;
import com.example.alexi.babybee.Models.BabyActivity;
import com.example.alexi.babybee.Models.DiaperAct;
import com.example.alexi.babybee.Models.FeedAct;
import com.example.alexi.babybee.Models.MedicationAct;
import com.example.alexi.babybee.Models.NotesAct;
import com.example.alexi.babybee.Models.PumpingAct;
import com.example.alexi.babybee.Models.SleepAct;
import com.example.alexi.babybee.Models.SymptomAct;
import com.example.alexi.babybee.Models.TemperatureAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BabyBeeRepositoryTest extends UserSteps {
    /**
     * Fixed instants keep every equality check independent of the clock. DATE is 10,000,000 ms
     * (10,000 s) before INSERTED, so a value stored in the wrong one of the two columns fails the
     * assertions.
     */
    private static final Date INSERTED = new Date(1_700_000_000_000L);
    private static final Date DATE = new Date(1_699_990_000_000L);

    @Test
    public void everyKindIsSavedAndReadBack() throws Exception {
        BabyBeeRepository repository = repository();
        Baby baby = new Baby();
        baby.setName("Mia");
        baby.setDateOfBirth(DATE);
        baby.setImgPath("/photos/mia.png");
        baby.setInsertedAt(INSERTED);
        repository.saveBabyData(baby);
        Baby savedBaby = value(repository.getBabyData());
        assertEquals("Mia", savedBaby.getName());
        assertEquals(DATE, savedBaby.getDateOfBirth());
        assertEquals("/photos/mia.png", savedBaby.getImgPath());
        assertEquals(INSERTED, savedBaby.getInsertedAt());
        savedBaby.setName("Mia Rose");
        // The update goes through the object read back, not baby. The count of one then shows it
        // changed the stored row instead of adding a second.
        repository.updateBabyData(savedBaby);
        List<Baby> babies = value(repository.getBabiesData());
        assertEquals(1, babies.size());
        assertEquals("Mia Rose", babies.get(0).getName());

        // The first two arguments come back as start and end; end is INSERTED only so that it
        // differs from start.
        repository.saveSleepData(new SleepAct(DATE, INSERTED, INSERTED));
        SleepAct sleep = only(repository.getSleepData());
        assertEquals(DATE, sleep.getStart());
        assertEquals(INSERTED, sleep.getEnd());

        DiaperAct diaper = new DiaperAct();
        diaper.setInsertedAt(INSERTED);
        diaper.setDate(DATE);
        diaper.setStatus(3);
        diaper.setColor(4);
        diaper.setSize(6);
        repository.saveDiaperData(diaper);
        DiaperAct savedDiaper = only(repository.getDiaperData());
        assertEquals(INSERTED, savedDiaper.getInsertedAt());
        // Checking the three in one list, with distinct values 3, 4 and 6, makes any mix-up
        // between the status, colour and size columns fail.
        assertEquals(Arrays.asList(3, 4, 6),
                Arrays.asList(savedDiaper.getStatus(), savedDiaper.getColor(), savedDiaper.getSize()));

        FeedAct feed = new FeedAct();
        feed.setInsertedAt(INSERTED);
        feed.setDate(DATE);
        feed.setSubType(2);
        feed.setMilkSource(1);
        feed.setLeftSideDuration(61_000);
        feed.setRightSideDuration(62_000);
        feed.setContains("Pear");
        // 2.25 is exact in binary, so the boxed Double in the expected list matches with equals
        // and needs no tolerance.
        feed.setAmount(2.25);
        repository.saveFeedData(feed);
        FeedAct savedFeed = only(repository.getFeedData());
        // Arrays.asList boxes each value, and an Integer never equals a Long. So 61_000L and
        // 62_000L must stay long to match the durations, while the two codes stay int.
        assertEquals(Arrays.asList(2, 1, 61_000L, 62_000L, "Pear", 2.25), Arrays.asList(savedFeed.getSubType(),
                savedFeed.getMilkSource(), savedFeed.getLeftSideDuration(), savedFeed.getRightSideDuration(),
                savedFeed.getContains(), savedFeed.getAmount()));

        repository.saveMedicationData(new MedicationAct(0, INSERTED, DATE, "Vitamin D"));
        assertEquals("Vitamin D", only(repository.getMedicationData()).getMedication());
        repository.saveNotesData(new NotesAct(INSERTED, DATE, "Laughed"));
        assertEquals("Laughed", only(repository.getNotesData()).getNote());
        repository.saveSymptomData(new SymptomAct(0, INSERTED, DATE, 3));
        assertEquals(3, only(repository.getSymptomData()).getSymptom());
        repository.saveTemperatureData(new TemperatureAct(0, INSERTED, DATE, 37));
        assertEquals(37, only(repository.getTemperatureData()).getTemperature());

        PumpingAct pumping = new PumpingAct();
        pumping.setInsertedAt(INSERTED);
        pumping.setDate(DATE);
        // Pumping durations are held as Date objects whose millisecond value is the length:
        // 300,000 ms is 5 minutes and 240,000 ms is 4. They are read back with getTime.
        pumping.setLeftDuration(DateConverter.toDate(300_000L));
        pumping.setRightDuration(DateConverter.toDate(240_000L));
        pumping.setLeftAmount(4);
        pumping.setRightAmount(5);
        repository.savePumpingData(pumping);
        PumpingAct savedPumping = only(repository.getPumpingData());
        assertEquals(300_000, savedPumping.getLeftDuration().getTime());
        assertEquals(240_000, savedPumping.getRightDuration().getTime());
        assertEquals(Arrays.asList(4, 5), Arrays.asList(savedPumping.getLeftAmount(), savedPumping.getRightAmount()));
        // Checked on its own to show the date column is kept apart from the two Date-typed
        // durations.
        assertEquals(DATE, savedPumping.getDate());
    }

    @Test
    public void lastFiveAreTheNewestByDateAndLastRecordsTheNewest() throws Exception {
        BabyBeeRepository repository = repository();
        // Each pass saves one record of every kind at the same minute. All eight kinds therefore
        // share the six dates, and one expected list fits them all.
        for (int minute : MINUTES) {
            FeedAct feed = new FeedAct();
            feed.setDate(minute(minute));
            repository.saveFeedData(feed);
            DiaperAct diaper = new DiaperAct();
            diaper.setDate(minute(minute));
            repository.saveDiaperData(diaper);
            PumpingAct pumping = new PumpingAct();
            pumping.setDate(minute(minute));
            repository.savePumpingData(pumping);
            // Sleep ends five minutes after it starts; its last record is judged by start at the
            // end of the test.
            repository.saveSleepData(new SleepAct(minute(minute), minute(minute + 5), INSERTED));
            repository.saveNotesData(new NotesAct(INSERTED, minute(minute), "note"));
            repository.saveMedicationData(new MedicationAct(0, INSERTED, minute(minute), "drops"));
            repository.saveSymptomData(new SymptomAct(0, INSERTED, minute(minute), 1));
            repository.saveTemperatureData(new TemperatureAct(0, INSERTED, minute(minute), 37));
        }
        // Were the query ordered by id or save order, the first five saved would be 30, 10, 60,
        // 20, 50, which the expected newest-first list rejects.
        assertLastFive(value(repository.getLastFiveFeedAct()));
        assertLastFive(value(repository.getLastFiveDiaperAct()));
        assertLastFive(value(repository.getLastFivePumpingAct()));
        assertLastFive(value(repository.getLastFiveSleepAct()));
        assertLastFive(value(repository.getLastFiveNotesAct()));
        assertLastFive(value(repository.getLastFiveMedicationAct()));
        assertLastFive(value(repository.getLastFiveSymptoms()));
        assertLastFive(value(repository.getLastFiveTemperature()));
        // Minute 60 was saved third and 40 last, so these checks fail if "last" meant the last one
        // inserted.
        assertEquals(minute(60), value(repository.getLastFeed()).getDate());
        assertEquals(minute(60), value(repository.getLastDiaper()).getDate());
        assertEquals(minute(60), value(repository.getLastSleep()).getStart());
    }

    @Test
    public void emptyTablesGiveEmptyListsAndNoLastRecord() throws Exception {
        BabyBeeRepository repository = repository();
        assertTrue(value(repository.getLastFiveFeedAct()).isEmpty());
        assertTrue(value(repository.getLastFiveSleepAct()).isEmpty());
        assertTrue(value(repository.getBabiesData()).isEmpty());
        // A single-baby query on an empty table gives null, while the list query above gives an
        // empty list rather than null.
        assertNull(value(repository.getBabyData()));
        assertNull(value(repository.getLastFeed()));
        assertNull(value(repository.getLastDiaper()));
        assertNull(value(repository.getLastSleep()));
    }

    /**
     * Unwraps a list query that must hold exactly one row. A save that stored nothing, or stored
     * twice, fails here instead of passing on the first row.
     */
    private static <T> T only(LiveData<List<T>> list) throws Exception {
        List<T> rows = value(list);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** Dates given in this order, so neither the id nor the insertion order matches the date order. */
    private static final int[] MINUTES = {30, 10, 60, 20, 50, 40};

    private static Date minute(int minute) {
        // The long literal makes the product long; minute(60) is DATE plus 3,600,000 ms, one hour
        // later.
        return new Date(DATE.getTime() + minute * 60_000L);
    }

    /** The five newest dates, newest first: the oldest (10) is left out. */
    private static void assertLastFive(List<? extends BabyActivity> rows) {
        List<Date> dates = new ArrayList<>();
        for (BabyActivity row : rows) {
            dates.add(row.getDate());
        }
        // List equality checks both which five dates came back and that they run newest first.
        assertEquals(Arrays.asList(minute(60), minute(50), minute(40), minute(30), minute(20)), dates);
    }
}
