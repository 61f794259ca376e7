/*
 * Saves records through the repository, or hands them straight to the history adapter, then opens
 * MainActivity and checks the history RecyclerView and the default buttons. The repository writes
 * on its disk executor and rows appear later on the main looper, so checks on saved data first
 * poll with waitFor until the rows match. Rows are told apart by which date view id each contains,
 * through kinds. Every record date is counted back from the one `now` of the test instance, so
 * each expected relative-time string is derived from the same instant the record holds.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Data.Database.utils.DateConverter;
import com.example.alexi.babybee.Models.DiaperAct;
import com.example.alexi.babybee.Models.FeedAct;
import com.example.alexi.babybee.Models.MedicationAct;
import com.example.alexi.babybee.Models.NotesAct;
import com.example.alexi.babybee.Models.PumpingAct;
import com.example.alexi.babybee.Models.SleepAct;
import com.example.alexi.babybee.Models.SymptomAct;
import com.example.alexi.babybee.Models.TemperatureAct;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.UserInterface.MainPage.MainHistoryRVAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeHistoryTest extends UserSteps {
    /**
     * One minute in milliseconds. Because it is a long, `minutes * MINUTE` in minutesAgo is
     * computed in long arithmetic.
     */
    private static final long MINUTE = 60_000;
    /**
     * Each of these five ids is the date view of one row layout, and kinds uses them to recognise
     * a row's type. NOTE is also the date view that symptom, temperature and medication rows are
     * read through.
     */
    private static final int NOTE = R.id.tvNotesDateTime;
    private static final int SLEEP = R.id.tvSleepHistActDate;
    private static final int DIAPER = R.id.tvDiaperHistActDate;
    private static final int FEED = R.id.tvFeedBottleHistActDate;
    private static final int PUMPING = R.id.tvPumpingMainHistActDate;
    /**
     * Read once when the instance is built. JUnit builds a new instance for each test method, so
     * each test has its own reference time.
     */
    private final long now = System.currentTimeMillis();

    /**
     * For example, minutesAgo(10) gives now minus 600,000 ms.
     */
    private Date minutesAgo(int minutes) {
        return new Date(now - minutes * MINUTE);
    }

    @Test
    public void emptyHistoryShowsThePlaceholder() {
        // No record has been saved yet, so the history has nothing to list.
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgMainHistEmpty).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.cardViewMainHistory).getVisibility());
        // The button shows its plain label while no feed exists; once a bottle is saved, the same
        // button is expected to show that feed's relative time instead.
        assertEquals("Feed", text(home, R.id.btnMainDefaultFeedAct));
    }

    @Test
    public void aNoteAloneRevealsTheHistory() throws Exception {
        repository().saveNotesData(new NotesAct(minutesAgo(1), minutesAgo(1), "First smile"));
        MainActivity home = home();
        // Right after home() the list may still be empty, because the write and the LiveData
        // update have not landed yet; waitFor idles the looper until exactly one row is laid out.
        waitFor(() -> historyRows(home).size() == 1);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.imgMainHistEmpty).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cardViewMainHistory).getVisibility());
        assertEquals("First smile", historyText(home, 0, R.id.tvNoteContent));
    }

    @Test
    public void historyListsTheFiveNewestOfAllKindsAndFollowsNewRecords() throws Exception {
        // Six records of four kinds, dated from 10 to 70 minutes ago, so one of them must fall
        // outside a five-row history.
        BabyBeeRepository repository = repository();
        repository.saveNotesData(new NotesAct(minutesAgo(10), minutesAgo(10), "Hiccups"));
        DiaperAct diaper = new DiaperAct();
        diaper.setDate(minutesAgo(30));
        diaper.setStatus(2);
        diaper.setColor(1);
        diaper.setSize(3);
        repository.saveDiaperData(diaper);
        repository.saveFeedData(bottle(minutesAgo(40), 4.5));
        PumpingAct pumping = new PumpingAct();
        pumping.setDate(minutesAgo(50));
        // Durations are stored as Date values of 1:30 and 1:00 from epoch zero. Home is expected
        // to show their sum as "2:30" and the amounts 3 + 4 as "7".
        pumping.setLeftDuration(DateConverter.toDate(90_000L));
        pumping.setRightDuration(DateConverter.toDate(60_000L));
        pumping.setLeftAmount(3);
        pumping.setRightAmount(4);
        repository.savePumpingData(pumping);
        repository.saveFeedData(bottle(minutesAgo(60), 2.0));
        // This 70-minute note is the sixth and oldest record, so the expected list ends with the
        // 60-minute feed.
        repository.saveNotesData(new NotesAct(minutesAgo(70), minutesAgo(70), "Oldest"));

        MainActivity home = home();
        // The expected order is 10, 30, 40, 50 and 60 minutes ago: newest first across all kinds,
        // with the 70-minute note left out.
        waitFor(() -> kinds(home).equals(Arrays.asList(NOTE, DIAPER, FEED, PUMPING, FEED)));
        assertEquals("Hiccups", historyText(home, 0, R.id.tvNoteContent));
        assertEquals(DateUtils.getRelativeTimeSpanString(now - 10 * MINUTE).toString(),
                historyText(home, 0, R.id.tvNotesDateTime));
        assertEquals("Wet", historyText(home, 1, R.id.tvDiaperHistStatusValue));
        assertEquals("3", historyText(home, 1, R.id.tvDiaperHistSizeValue));
        assertEquals("4.5", historyText(home, 2, R.id.tvFeedBottleHistAmountValue));
        assertEquals("7", historyText(home, 3, R.id.tvPumpingMainHistTotalValue));
        assertEquals("2:30", historyText(home, 3, R.id.tvPumpingMainHistTotalDurationValue));
        assertEquals("2.0", historyText(home, 4, R.id.tvFeedBottleHistAmountValue));
        // Two feeds exist, and the button is expected to show the newer one, from 40 minutes ago.
        assertEquals(DateUtils.getRelativeTimeSpanString(now - 40 * MINUTE).toString(),
                text(home, R.id.btnMainDefaultFeedAct));
        assertEquals(DateUtils.getRelativeTimeSpanString(now - 30 * MINUTE).toString(),
                text(home, R.id.btnMainDefaultDiaperAct));

        // Records saved while home is open take their places; no row is kept stale or doubled.
        repository.saveSleepData(new SleepAct(minutesAgo(45), minutesAgo(15), minutesAgo(15)));
        // The sleep is placed by its 45-minute start, between the 40-minute feed and the 50-minute
        // pumping, which pushes the 60-minute feed out. Its 30 minutes read as "0:30", and the
        // sleep button shows the start.
        waitFor(() -> kinds(home).equals(Arrays.asList(NOTE, DIAPER, FEED, SLEEP, PUMPING)));
        assertEquals("0:30", historyText(home, 3, R.id.tvSleepHistDurationValue));
        assertEquals(DateUtils.getRelativeTimeSpanString(now - 45 * MINUTE).toString(),
                text(home, R.id.btnMainDefaultSleepAct));
        repository.saveFeedData(bottle(minutesAgo(42), 3.0));
        // The 42-minute feed falls between the 40-minute feed and the 45-minute sleep, which drops
        // the pumping row. The two feed rows must keep their order, 4.5 before 3.0.
        waitFor(() -> kinds(home).equals(Arrays.asList(NOTE, DIAPER, FEED, FEED, SLEEP)));
        assertEquals("4.5", historyText(home, 2, R.id.tvFeedBottleHistAmountValue));
        assertEquals("3.0", historyText(home, 3, R.id.tvFeedBottleHistAmountValue));
    }

    @Test
    public void everyKindHasARowAndAnEditedRowIsShownAgain() {
        // Opens home only to host the adapter; this test saves nothing to the database.
        MainActivity home = home();
        // The history's adapter, given kinds that home does not list yet.
        MainHistoryRVAdapter adapter = new MainHistoryRVAdapter(home, null);
        ((RecyclerView) home.findViewById(R.id.main_history_rv)).setAdapter(adapter);
        TemperatureAct temperature = new TemperatureAct(1, minutesAgo(6), minutesAgo(6), 38);
        MedicationAct medication = new MedicationAct(1, minutesAgo(7), minutesAgo(7), "Vitamin D");
        // All three rows are read through the note layout's ids: content shows the symptom value,
        // the temperature and the medication text.
        adapter.swapData(Arrays.asList(new SymptomAct(1, minutesAgo(5), minutesAgo(5), 2), temperature, medication));
        // swapData runs on the main thread with no database behind it, so a single idle is enough
        // to lay out the rows and no waitFor is needed.
        idle();
        // The symptom row's date is found at the notes date view id.
        assertEquals(DateUtils.getRelativeTimeSpanString(now - 5 * MINUTE).toString(), historyText(home, 0, NOTE));
        assertEquals("2", historyText(home, 0, R.id.tvNoteContent));
        assertEquals("38", historyText(home, 1, R.id.tvNoteContent));
        assertEquals("Vitamin D", historyText(home, 2, R.id.tvNoteContent));

        // The symptom read again after an edit: the same id with a new value.
        adapter.swapData(Arrays.asList(new SymptomAct(1, minutesAgo(5), minutesAgo(5), 3), temperature, medication));
        idle();
        // The 3 comes from the second swapData; the adapter instance was not replaced.
        assertEquals("3", historyText(home, 0, R.id.tvNoteContent));
    }

    /**
     * A feed with subtype 1, whose amount home shows in the bottle amount view.
     */
    private static FeedAct bottle(Date date, double amount) {
        FeedAct feed = new FeedAct();
        feed.setDate(date);
        feed.setSubType(1);
        feed.setAmount(amount);
        return feed;
    }

    /** The kinds of the rows shown, top first, told by the id of each row's date view. */
    private static List<Integer> kinds(MainActivity home) {
        // Each row adds one id for every known date view it contains. A row with none adds
        // nothing, so the result can be shorter than the number of rows.
        List<Integer> kinds = new ArrayList<>();
        for (View row : historyRows(home)) {
            for (int id : new int[]{NOTE, SLEEP, DIAPER, FEED, PUMPING}) {
                if (row.findViewById(id) != null) {
                    kinds.add(id);
                }
            }
        }
        return kinds;
    }
}
