/*
 * Opens the activities menu from home's fab, clicks its buttons or taps its list rows by name, and
 * reads the Intent each action recorded on the activity's shadow to tell which page was started;
 * follow then builds that page. Other tests check what the started pages hold, that typed notes
 * reach the database and the home history, and that closing each entry flow part-way starts home
 * and writes nothing. Database reads go through value, which first lets the queued writes finish.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.alexi.babybee.Models.NotesAct;
import com.example.alexi.babybee.UserInterface.ActivitiesPage.ActivitiesActivity;
import com.example.alexi.babybee.UserInterface.DiaperPage.DiaperActivity;
import com.example.alexi.babybee.UserInterface.EducationPage.EducationActivity;
import com.example.alexi.babybee.UserInterface.FeedPage.FeedActivity;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.UserInterface.NotesPage.NotesActivity;
import com.example.alexi.babybee.UserInterface.PumpingPage.PumpingActivity;
import com.example.alexi.babybee.UserInterface.SleepPage.SleepActivity;
import com.example.alexi.babybee.UserInterface.SymptomPage.SymptomActivity;
import com.example.alexi.babybee.UserInterface.SymptomPage.SymptomSymptomFragment;
import com.example.alexi.babybee.UserInterface.TemperaturePage.TemperatureActivity;
import com.example.alexi.babybee.UserInterface.TemperaturePage.TemperatureTimeFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends UserSteps {

    /**
     * The menu is the page that home's floating button starts.
     */
    private static ActivitiesActivity openMenu() throws Exception {
        return openFromHome(R.id.fab);
    }

    /** Taps the menu list's row that bears the name. */
    private static void tapRow(ActivitiesActivity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.activitiesRV);
        // Rows off screen have no view holder, so each position is scrolled into view and the
        // looper idled before findViewHolderForAdapterPosition is asked for it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The first row whose shown name equals the argument is clicked, and the search stops
            // there.
            if (((TextView) row.itemView.findViewById(R.id.tvActivityName)).getText().equals(name)) {
                row.itemView.performClick();
                idle();
                return;
            }
        }
        // Reached only when no row's text matched the name.
        throw new AssertionError("no row " + name);
    }

    private static void assertStarted(Activity from, Class<?> page) {
        // getNextStartedActivity removes the intent it returns, so each assertion checks the
        // intent left by the action just before it.
        assertEquals(page.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonsAndListOpenEveryPage() throws Exception {
        ActivitiesActivity menu = openMenu();
        click(menu, R.id.btnActivitiesFeed);
        assertStarted(menu, FeedActivity.class);
        click(menu, R.id.btnActivitiesDiaper);
        assertStarted(menu, DiaperActivity.class);
        click(menu, R.id.btnActivitiesPumping);
        assertStarted(menu, PumpingActivity.class);
        click(menu, R.id.btnActivitiesSleep);
        assertStarted(menu, SleepActivity.class);

        tapRow(menu, "Feed");
        assertStarted(menu, FeedActivity.class);
        tapRow(menu, "Sleep");
        assertStarted(menu, SleepActivity.class);
        tapRow(menu, "Symptom");
        assertStarted(menu, SymptomActivity.class);
        tapRow(menu, "Temperature");
        assertStarted(menu, TemperatureActivity.class);
        tapRow(menu, "Notes");
        assertStarted(menu, NotesActivity.class);
        tapRow(menu, "Medication");
        // The Medication row starts nothing: every earlier intent was already taken, so any intent
        // here would have to come from this tap.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void temperatureAndSymptomPagesOpenWithTheirFragments() throws Exception {
        ActivitiesActivity menu = openMenu();
        tapRow(menu, "Temperature");
        // Builds the page from the intent the Temperature tap just left.
        AppCompatActivity temperature = follow(menu);
        assertTrue(temperature.getSupportFragmentManager()
                .findFragmentById(R.id.temperatureFragmentsContainer) instanceof TemperatureTimeFragment);
        tapRow(menu, "Symptom");
        AppCompatActivity symptom = follow(menu);
        assertTrue(symptom.getSupportFragmentManager()
                .findFragmentById(R.id.symptomFragmentsContainer) instanceof SymptomSymptomFragment);
    }

    @Test
    public void educationRowOpensPageWithTwoHorizontalLists() throws Exception {
        ActivitiesActivity menu = openMenu();
        tapRow(menu, "Education");
        EducationActivity education = follow(menu);
        // Both lists get the same checks: three items, horizontal layout, and "first" as the title
        // of item 0.
        for (int id : new int[]{R.id.educationRV, R.id.educationRV2}) {
            RecyclerView list = education.findViewById(id);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(LinearLayoutManager.HORIZONTAL,
                    ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
            // Item 0 has a view holder without scrolling, because follow has already run setup and
            // idled the page.
            assertEquals("first", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tvEducationItemTitle)).getText().toString());
        }
    }

    @Test
    public void notesAreSavedAndListedOnHome() throws Exception {
        ActivitiesActivity menu = openMenu();
        tapRow(menu, "Notes");
        NotesActivity notes = follow(menu);
        ((EditText) notes.findViewById(R.id.editTextNotes)).setText("Rolled over");
        click(notes, R.id.notesFab);
        // The pause makes the two saves happen at different milliseconds; home is expected to list
        // the later note first.
        Thread.sleep(5);
        ((EditText) notes.findViewById(R.id.editTextNotes)).setText("First tooth");
        click(notes, R.id.notesFab);

        // value waits for the disk executor first, so both inserts are in the table before it is
        // read.
        List<NotesAct> saved = value(db().notesDao().getNotesList());
        assertEquals(2, saved.size());
        // The DAO list has the first-saved note at index 0, while home lists the newest note at
        // the top.
        assertEquals("Rolled over", saved.get(0).getNote());
        // Saving the note starts home, and follow opens it.
        MainActivity home = follow(notes);
        waitFor(() -> historyRows(home).size() == 2);
        assertEquals("First tooth", historyText(home, 0, R.id.tvNoteContent));
        assertEquals("Rolled over", historyText(home, 1, R.id.tvNoteContent));
    }

    /**
     * Closing must both start MainActivity and finish the flow page.
     */
    private static void assertClosedToHome(Activity flow, int closeButton) {
        click(flow, closeButton);
        assertStarted(flow, MainActivity.class);
        assertTrue(flow.isFinishing());
    }

    @Test
    public void closeButtonsReturnHomeAndSaveNothing() throws Exception {
        // Each flow is advanced part-way before it is closed: an amount moved, a status picked, a
        // side timed, a sleep timed.
        FeedActivity feed = openFromHome(R.id.btnMainDefaultFeedAct);
        ((SeekBar) feed.findViewById(R.id.seekBarFeedBottleAmount)).setProgress(30);
        assertClosedToHome(feed, R.id.btnFeedClose);

        DiaperActivity diaper = openFromHome(R.id.btnMainDefaultDiaperAct);
        click(diaper, R.id.diaperTimeFab);
        click(diaper, R.id.btnDiaperStatusWet);
        assertClosedToHome(diaper, R.id.imgBtnDiaperStatusClose);

        ActivitiesActivity menu = openMenu();
        click(menu, R.id.btnActivitiesPumping);
        PumpingActivity pumping = follow(menu);
        click(pumping, R.id.btnPumpingStartLeft);
        // passTime advances the main looper's clock, so the pumping chronometer counts three
        // minutes.
        passTime(Duration.ofMinutes(3));
        click(pumping, R.id.pumpingTimerFab);
        click(pumping, R.id.pumpingDurationFab);
        assertClosedToHome(pumping, R.id.imgBtnPumpingAmountClose);

        SleepActivity sleep = openFromHome(R.id.btnMainDefaultSleepAct);
        click(sleep, R.id.imgBtnSleepTimerStart);
        passTime(Duration.ofMinutes(20));
        click(sleep, R.id.sleepTimerFab);
        assertClosedToHome(sleep, R.id.imgBtnSleepDurationClose);

        // None of the four tables has a row after all four closes.
        assertTrue(value(db().feedDao().getFeedList()).isEmpty());
        assertTrue(value(db().diaperDao().getDiaperList()).isEmpty());
        assertTrue(value(db().pumpingDao().getPumpingList()).isEmpty());
        assertTrue(value(db().sleepDao().getSleepList()).isEmpty());
    }
}
