/*
 * Logs a feed each way the feed page offers, then checks the single stored FeedAct and, where one
 * is read, the home history row. The ways covered are bottle, breast by the two timers, breast
 * entered by hand, and solids. The last test checks that a time later than now is held to the
 * current minute on both the solids and bottle paths. Sub-type codes come back as 1 for bottle, 0
 * for breast and 2 for solids.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.example.alexi.babybee.Models.FeedAct;
import com.example.alexi.babybee.UserInterface.FeedPage.FeedActivity;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends UserSteps {

    private static FeedActivity openFeed() throws Exception {
        return openFromHome(R.id.btnMainDefaultFeedAct);
    }

    /**
     * Clicks the button at position in a segmented group. In feedSegmentedButtonGroup the tests
     * use 0 for breast and 2 for solids, and bottle is what the page opens on.
     */
    private static void tapSegment(FeedActivity feed, int groupId, int position) {
        ((ViewGroup) feed.findViewById(groupId)).getChildAt(position).performClick();
        idle();
    }

    /**
     * Fails unless exactly one feed was stored, so a double save shows up here.
     */
    private static FeedAct savedFeed() throws Exception {
        List<FeedAct> feeds = value(db().feedDao().getFeedList());
        assertEquals(1, feeds.size());
        return feeds.get(0);
    }

    /**
     * Formatted to the minute, so seconds in the stored date are ignored.
     */
    private static void assertTime(Calendar expected, FeedAct feed) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm");
        assertEquals(format.format(expected.getTime()), format.format(feed.getDate()));
    }

    @Test
    public void bottleFeedIsSavedAndListedOnHome() throws Exception {
        FeedActivity feed = openFeed();
        ((SeekBar) feed.findViewById(R.id.seekBarFeedBottleAmount)).setProgress(45);
        assertEquals("4.5", text(feed, R.id.tvFeedBottleAmountValue));
        // The second segment of the amount group, stored as milk source 1 and shown as Formula on
        // home.
        tapSegment(feed, R.id.feedBottleAmountSegmentedButtonGroup, 1);
        click(feed, R.id.feedBottleAmountFab);
        pickTime(feed, R.id.btnFeedBottleTimeSetTime, 9, 30);
        click(feed, R.id.feedBottleTimeFab);

        FeedAct saved = savedFeed();
        assertEquals(1, saved.getSubType());
        assertEquals(4.5, saved.getAmount(), 0);
        assertEquals(1, saved.getMilkSource());
        assertTime(daysAgo(0, 9, 30), saved);

        MainActivity home = follow(feed);
        waitFor(() -> historyRows(home).size() == 1);
        assertEquals("4.5", historyText(home, 0, R.id.tvFeedBottleHistAmountValue));
        assertEquals("Formula", historyText(home, 0, R.id.tvFeedBottleHistMilkTypeValue));
    }

    @Test
    public void breastFeedByTimersSavesBothSides() throws Exception {
        FeedActivity feed = openFeed();
        tapSegment(feed, R.id.feedSegmentedButtonGroup, 0);
        click(feed, R.id.imgBtnFeedBreastTimerLeftStart);
        // Starting the right timer stops the left one, so left reads 65 s, not the 115 s that pass
        // in all. The second right click stops right at 30 s, so the last 20 s count for neither
        // side.
        passTime(Duration.ofSeconds(65));
        click(feed, R.id.imgBtnFeedBreastTimerRightStart);
        passTime(Duration.ofSeconds(30));
        click(feed, R.id.imgBtnFeedBreastTimerRightStart);
        passTime(Duration.ofSeconds(20));
        long left = shownMillis(feed, R.id.chronoFeedBreastTimerLeft);
        long right = shownMillis(feed, R.id.chronoFeedBreastTimerRight);
        // Each reading may be off by up to 2 s, and the total must be within 1,000 ms of their
        // sum.
        assertEquals(65, left / 1000.0, 2);
        assertEquals(30, right / 1000.0, 2);
        assertEquals(left + right, shownMillis(feed, R.id.chronoFeedBreastTimerTotal), 1000);
        // The side label carries a leading space.
        assertEquals(" Right", text(feed, R.id.tvFeedBreastTimerLastUsedValue));

        click(feed, R.id.feedBreastTimerFab);
        // The duration page takes over the timers' readings and shows them as minutes and seconds.
        assertEquals(minutesAndSeconds(left), text(feed, R.id.btnFeedBreastDurationSetLeftDuration));
        assertEquals(minutesAndSeconds(right), text(feed, R.id.btnFeedBreastDurationSetRightDuration));
        assertEquals(minutesAndSeconds(left + right), text(feed, R.id.tvFeedBreastDurationTotalValue));
        click(feed, R.id.feedBreastDurationFab);

        FeedAct saved = savedFeed();
        assertEquals(0, saved.getSubType());
        // Stored exactly as the timers read, in milliseconds.
        assertEquals(left, saved.getLeftSideDuration());
        assertEquals(right, saved.getRightSideDuration());
    }

    @Test
    public void breastFeedEnteredByHand() throws Exception {
        FeedActivity feed = openFeed();
        tapSegment(feed, R.id.feedSegmentedButtonGroup, 0);
        click(feed, R.id.btnFeedBreastTimerEnterManually);
        Calendar start = daysAgo(1, 7, 15);
        pickDate(feed, R.id.btnFeedBreastManualTimeSetDate, start);
        pickTime(feed, R.id.btnFeedBreastManualTimeSetTime, 7, 15);
        click(feed, R.id.feedBreastManualFab);
        // 12 min 5 s is 725 s, stored as 725,000 ms; 8 min is 480,000 ms; the two total 20:05.
        pickDuration(feed, R.id.btnFeedBreastDurationSetLeftDuration, 12, 5);
        pickDuration(feed, R.id.btnFeedBreastDurationSetRightDuration, 8, 0);
        assertEquals("12:05", text(feed, R.id.btnFeedBreastDurationSetLeftDuration));
        assertEquals("8:00", text(feed, R.id.btnFeedBreastDurationSetRightDuration));
        assertEquals("20:05", text(feed, R.id.tvFeedBreastDurationTotalValue));
        click(feed, R.id.feedBreastDurationFab);

        FeedAct saved = savedFeed();
        assertEquals(0, saved.getSubType());
        assertEquals(725_000, saved.getLeftSideDuration());
        assertEquals(480_000, saved.getRightSideDuration());
        assertTime(start, saved);

        // The next entry picks the left side only: the right saves as its button shows.
        feed = openFeed();
        tapSegment(feed, R.id.feedSegmentedButtonGroup, 0);
        click(feed, R.id.btnFeedBreastTimerEnterManually);
        click(feed, R.id.feedBreastManualFab);
        pickDuration(feed, R.id.btnFeedBreastDurationSetLeftDuration, 5, 0);
        assertEquals("0:00", text(feed, R.id.btnFeedBreastDurationSetRightDuration));
        assertEquals("5:00", text(feed, R.id.tvFeedBreastDurationTotalValue));
        click(feed, R.id.feedBreastDurationFab);
        // Index 1 is taken as this second feed, after the one saved above.
        FeedAct next = value(db().feedDao().getFeedList()).get(1);
        assertEquals(300_000, next.getLeftSideDuration());
        assertEquals(0, next.getRightSideDuration());
    }

    @Test
    public void solidsFeedIsSavedWithIngredientsAndAmount() throws Exception {
        FeedActivity feed = openFeed();
        tapSegment(feed, R.id.feedSegmentedButtonGroup, 2);
        pickTime(feed, R.id.btnFeedSolidsTimeSetTime, 8, 0);
        click(feed, R.id.feedSolidsTimeFab);
        ((EditText) feed.findViewById(R.id.editFoodSolidsIngredientContains)).setText("Carrot puree");
        click(feed, R.id.feedSolidsIngredientsFab);
        CircularSeekBar bar = feed.findViewById(R.id.seekBarFeedSolidsAmount);
        // A touch at the bar's right edge, halfway down, sets 7.5. The label and the home row show
        // it rounded to 8, while the row stores 7.5.
        touch(bar, bar.getWidth(), bar.getHeight() / 2f);
        assertEquals("8 oz", text(feed, R.id.tvFeedSolidsAmountValue));
        click(feed, R.id.feedSolidsAmountFab);

        FeedAct saved = savedFeed();
        assertEquals(2, saved.getSubType());
        assertEquals("Carrot puree", saved.getContains());
        assertEquals(7.5, saved.getAmount(), 0.001);
        assertTime(daysAgo(0, 8, 0), saved);

        MainActivity home = follow(feed);
        waitFor(() -> historyRows(home).size() == 1);
        assertEquals("8", historyText(home, 0, R.id.tvFeedSolidsHistAmountValue));
    }

    @Test
    public void laterThanNowTimeIsHeldToNowAsShown() throws Exception {
        FeedActivity feed = openFeed();
        tapSegment(feed, R.id.feedSegmentedButtonGroup, 2);
        pickTime(feed, R.id.btnFeedSolidsTimeSetTime, 23, 59);
        String shown = text(feed, R.id.btnFeedSolidsTimeSetTime);
        // Picking 23:59 on today is held to the current time, shown to the minute.
        assertEquals(new SimpleDateFormat("H:mm").format(System.currentTimeMillis()), shown);
        click(feed, R.id.feedSolidsTimeFab);
        // Ingredients and amount keep the page's defaults; only the time matters here.
        click(feed, R.id.feedSolidsIngredientsFab);
        click(feed, R.id.feedSolidsAmountFab);

        feed = openFeed();
        // Bottle is the page's opening mode: the amount is left at its default and the time step
        // follows.
        click(feed, R.id.feedBottleAmountFab);
        pickTime(feed, R.id.btnFeedBottleTimeSetTime, 23, 59);
        assertEquals(shown, text(feed, R.id.btnFeedBottleTimeSetTime));
        click(feed, R.id.feedBottleTimeFab);

        // Every stored feed, solids and bottle alike, must be no later than now and carry the time
        // that was shown.
        for (FeedAct saved : value(db().feedDao().getFeedList())) {
            assertTrue(saved.getDate().getTime() <= System.currentTimeMillis());
            assertEquals(shown, new SimpleDateFormat("H:mm").format(saved.getDate()));
        }
    }
}
