package com.example.alexi.babybee;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Data.Database.BabyBeeRoomDatabase;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.Utils.ApplicationExecutors;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mobi.upod.timedurationpicker.TimeDurationPicker;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The steps a user takes through the app, and the waits the host needs: Room computes on its own
 * threads and posts to the main looper, and the repository writes on its disk executor.
 */
public abstract class UserSteps {
    private TimeZone timeZone;

    /**
     * The pickers refuse times later than now, so the clock is read as about noon: 0:00 today is
     * always past and 23:59 always ahead.
     */
    @Before
    public void setUpSteps() {
        timeZone = TimeZone.getDefault();
        long sinceMidnight = System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1);
        TimeZone.setDefault(new SimpleTimeZone((int) (TimeUnit.HOURS.toMillis(12) - sinceMidnight), "Noon"));
    }

    /**
     * The database and repository are app-wide singletons: each test starts with a new one.
     */
    @After
    public void tearDownSteps() throws Exception {
        drainWrites();
        clearStatic(BabyBeeRoomDatabase.class);
        clearStatic(BabyBeeRepository.class);
        TimeZone.setDefault(timeZone);
    }

    private static void clearStatic(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        field.set(null, null);
    }

    static BabyBeeRoomDatabase db() {
        return BabyBeeRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The repository as Injector builds it for the screens. */
    static BabyBeeRepository repository() {
        BabyBeeRoomDatabase db = db();
        return BabyBeeRepository.getInstance(db.babyDao(), db.sleepDao(), db.diaperDao(),
                db.medicationDao(), db.notesDao(), db.pumpingDao(), db.feedDao(), db.symptomDao(),
                db.temperatureDao(), ApplicationExecutors.getInstance());
    }

    /** Home as the launcher opens it, the first-run baby creation screen left aside. */
    static MainActivity home() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(home).getNextStartedActivity();
        idle();
        return home;
    }

    /** Taps a button on home and opens the page it starts. */
    static <T extends Activity> T openFromHome(int button) throws Exception {
        MainActivity home = home();
        click(home, button);
        return follow(home);
    }

    /** Starts the activity that the last one started, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run, as the timers do. */
    static void passTime(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /** Waits until the repository's queued writes are done. */
    static void drainWrites() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ApplicationExecutors.getInstance().diskIO().execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    /** What a LiveData of the database holds once the queued writes are done. */
    static <T> T value(LiveData<T> liveData) throws InterruptedException {
        drainWrites();
        Object[] holder = new Object[1];
        boolean[] arrived = new boolean[1];
        Observer<T> observer = value -> {
            holder[0] = value;
            arrived[0] = true;
        };
        liveData.observeForever(observer);
        waitFor(() -> arrived[0]);
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T value = (T) holder[0];
        return value;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home history rows as laid out, top first. */
    static List<View> historyRows(MainActivity home) {
        RecyclerView list = home.findViewById(R.id.main_history_rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    static String historyText(MainActivity home, int position, int id) {
        return ((TextView) historyRows(home).get(position).findViewById(id)).getText().toString();
    }

    /** The time a chronometer shows, "MM:SS" or "H:MM:SS", in milliseconds. */
    static long shownMillis(Activity activity, int id) {
        long seconds = 0;
        for (String part : text(activity, id).split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part);
        }
        return seconds * 1000;
    }

    /** A duration as the app writes it: whole minutes and two-digit seconds, e.g. 1:05. */
    static String minutesAndSeconds(long millis) {
        return String.format("%d:%02d", millis / 60_000, millis % 60_000 / 1000);
    }

    static Calendar daysAgo(int days, int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        return day;
    }

    /** Taps the date button and picks the day in the date dialog it opens. */
    static void pickDate(Activity activity, int buttonId, Calendar day) {
        click(activity, buttonId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        pressOk(dialog);
    }

    /** Taps the time button and picks the time in the time dialog it opens. */
    static void pickTime(Activity activity, int buttonId, int hour, int minute) {
        click(activity, buttonId);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        pressOk(dialog);
    }

    /** Taps a duration button and sets minutes and seconds in the duration dialog it opens. */
    static void pickDuration(Activity activity, int buttonId, int minutes, int seconds) {
        click(activity, buttonId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimeDurationPicker picker = find(dialog.getWindow().getDecorView(), TimeDurationPicker.class);
        ((NumberPicker) picker.getChildAt(1)).setValue(minutes);
        ((NumberPicker) picker.getChildAt(2)).setValue(seconds);
        pressOk(dialog);
    }

    private static void pressOk(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger put down and lifted at (x, y) of the view. */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
