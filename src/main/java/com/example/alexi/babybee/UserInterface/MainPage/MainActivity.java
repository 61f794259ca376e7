/*
 * Home screen: shows the baby's name and birth date, a relative time on the feed, sleep and diaper
 * buttons, and a history card with the five newest entries of all kinds merged. onCreate wires
 * navigation and the photo picker, then calls initList, initRV, initVM and initBabyData in that
 * order, since the adapter needs the list, the observers need the adapter and initBabyData needs
 * the view model. Five list observers share actData and lastFiveActData: each swaps in its own
 * kind's rows, re-sorts newest first and refreshes the card. A picked photo's file path is kept in
 * imgPath.
 */
package com.example.alexi.babybee.UserInterface.MainPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.alexi.babybee.Models.BabyActivity;
import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.ActivitiesPage.ActivitiesActivity;
import com.example.alexi.babybee.UserInterface.BabyCreationPage.CreatingBabyActivity;
import com.example.alexi.babybee.UserInterface.DiaperPage.DiaperActivity;
import com.example.alexi.babybee.UserInterface.FeedPage.FeedActivity;
import com.example.alexi.babybee.UserInterface.SleepPage.SleepActivity;
import com.example.alexi.babybee.Utils.Injector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private Button bigFeed, bigSleep, bigDiaper;
    private TextView tvFeedLimit, tvSleepLimit, tvDiaperLimit, tvBabyName, tvBabyBornDate;
    private CardView cwHistory;
    /**
     * Empty list handed to the adapter at start; the observers later pass lastFiveActData through
     * swapData instead.
     */
    private List<BabyActivity> items;
    /**
     * Merged rows of every kind received so far, kept newest first by sortAct.
     */
    private List<BabyActivity> actData;
    /**
     * Mirrors the head of actData, up to five rows; it grows by add until it holds as many rows as
     * needed, after which slots are overwritten in place.
     */
    private List<BabyActivity> lastFiveActData;
    private RecyclerView recyclerView;
    private MainHistoryRVAdapter adapter;
    private MainViewModelFactory factory;
    private MainActivityViewModel mainActivityViewModel;
    private ImageView imgEmpty;
    private NestedScrollView scrollView;
    private CircleImageView babyImage;
    private ImageButton fab;
    /**
     * Ties the photo chooser started below to the result handled in onActivityResult.
     */
    private int REQUEST_CODE = 1;

    SharedPreferences prefs = null;

    /**
     * File path of the chosen photo, read from the media store's DATA column; stays empty if none
     * was found.
     */
    private String imgPath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.d(TAG, "onCreate: ");

        //part for baby creation - check if it is the first launch.
        prefs = getPreferences(MODE_PRIVATE);
        // An absent key reads as true, so the baby creation screen opens only on a launch where
        // the flag was never written; commit blocks until the flag is saved, and onCreate then
        // carries on building this screen behind it.
        if (prefs.getBoolean("firstrun", true)) {
            Intent intent = new Intent(MainActivity.this, CreatingBabyActivity.class);
            // NO_HISTORY keeps the started activity off the back stack once the user leaves it;
            // the buttons below open their screens the same way.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
            prefs.edit().putBoolean("firstrun", false).commit();
        }

        bigFeed = findViewById(R.id.btnMainDefaultFeedAct);
        bigSleep = findViewById(R.id.btnMainDefaultSleepAct);
        bigDiaper = findViewById(R.id.btnMainDefaultDiaperAct);
        tvFeedLimit = findViewById(R.id.tvMainDefaultFeedLimit);
        tvDiaperLimit = findViewById(R.id.tvMainDefaultDiaperLimit);
        tvSleepLimit = findViewById(R.id.tvMainDefaultSleepLimit);
        cwHistory = findViewById(R.id.cardViewMainHistory);
        imgEmpty = findViewById(R.id.imgMainHistEmpty);
        tvBabyName=findViewById(R.id.tvBabyName);
        tvBabyBornDate=findViewById(R.id.tvBabyBornDate);
        // The empty-history image shows and the card hides until an observer gets at least one
        // row.
        imgEmpty.setVisibility(View.VISIBLE);
        cwHistory.setVisibility(View.INVISIBLE);

        bigFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, FeedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                MainActivity.this.startActivity(intent);
            }
        });

        bigSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SleepActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                MainActivity.this.startActivity(intent);
            }
        });

        bigDiaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DiaperActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                MainActivity.this.startActivity(intent);
            }
        });


        fab = findViewById(R.id.fab);
        babyImage = findViewById(R.id.imgBabyPhoto);
        scrollView = findViewById(R.id.mainScrollView);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ActivitiesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                MainActivity.this.startActivity(intent);
            }
        });

        babyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Any app answering ACTION_GET_CONTENT for images may return the pick; the result
                // comes back tagged with REQUEST_CODE.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE);
            }
        });

        // Created before initVM so the observers always have lists to fill.
        actData = new ArrayList<>();
        lastFiveActData = new ArrayList<>();
        initList();
        initRV();
        initVM();
        initBabyData();
        // Brings the scroll view back to the top after the layout is set up.
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for this screen's photo request when something was picked; a cancel or an
        // empty result leaves photo and path unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri =data.getData();
            Bitmap bitmap = null;
            try {
                // On IOException the old photo stays and the code still goes on to read the path.
                bitmap = MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(),uri);
                babyImage.setImageBitmap(bitmap);

            } catch (IOException e) {
                Log.d("My","qwqw");
                e.printStackTrace();
            }

            Cursor cursor = null;
            try {
                // A provider may answer with no cursor, no row or no DATA column; the path is then
                // left as it was.
                String[] proj = {MediaStore.Images.Media.DATA};

                cursor = this.getContentResolver().query(uri,  proj, null, null, null);
                int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                if (column_index >= 0 && cursor.moveToFirst()) {
                    imgPath = cursor.getString(column_index);
                }
            }
            finally {
                // Closed in finally so a failed read still releases the cursor.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * The adapter starts on the empty items list; the RecyclerView lays rows out in one vertical
     * list.
     */
    void initRV() {
        Log.d(TAG, "initRV: ");
        adapter = new MainHistoryRVAdapter(this, items);
        recyclerView = findViewById(R.id.main_history_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    void initVM() {
        Log.d(TAG, "initVM: ");

        // The factory from Injector supplies the repository the view model's constructor needs;
        // ViewModelProviders keeps the instance for this activity across configuration changes.
        factory = Injector.provideMainViewModelFactory(
                this.getApplicationContext());
        mainActivityViewModel = ViewModelProviders.of(this, factory).get(MainActivityViewModel.class);


        // Each of the five list observers replaces its kind's rows in the shared actData, sorts
        // newest first and copies up to five rows into lastFiveActData. Example: 3 notes then 4
        // sleeps leave 7 in actData, and the adapter shows the newest 5. A later emission of the
        // same kind replaces that kind's rows rather than adding them again.
        mainActivityViewModel.getLastNotesData().observe(this, lastHistoryData -> {
            if (lastHistoryData != null) {
                // 7 is the type code this observer treats as notes; the other observers use 4, 3,
                // 2 and 1 for sleep, pumping, diaper and feed.
                removeActs(7);
                actData.addAll(lastHistoryData);
                Log.d(TAG, "notes data" + actData.toString());
                sortAct();
                // Example: with 7 rows limit is 5; if lastFiveActData holds 2, i = 2, 3 and 4 each
                // add a row, and the set right after writes that same row again.
                int limit = Math.min(actData.size(), 5);
                if (actData.size() != 0) {
                    for (int i = 0; i < limit; i++) {
                        if (lastFiveActData.size() <= i) {
                            lastFiveActData.add(actData.get(i));
                        }
                        lastFiveActData.set(i, actData.get(i));
                    }
                    // Visibility flips once rows exist and isn't flipped back by these observers.
                    imgEmpty.setVisibility(View.INVISIBLE);
                    cwHistory.setVisibility(View.VISIBLE);
                }
                // This notes observer swaps data even when the list is empty.
                adapter.swapData(lastFiveActData);
            }
        });


        mainActivityViewModel.getLastSleepData().observe(this, lastHistoryData -> {
            if (lastHistoryData != null) {
                removeActs(4);
                actData.addAll(lastHistoryData);
                Log.d(TAG, "sleep data" + actData.toString());
                sortAct();
                int limit = Math.min(actData.size(), 5);
                if (actData.size() != 0) {
                    for (int i = 0; i < limit; i++) {
                        if (lastFiveActData.size() <= i) {
                            lastFiveActData.add(actData.get(i));
                        }
                        lastFiveActData.set(i, actData.get(i));
                    }
                    imgEmpty.setVisibility(View.INVISIBLE);
                    cwHistory.setVisibility(View.VISIBLE);

                }
                adapter.swapData(lastFiveActData);
            }
        });

        // Unlike the notes and sleep observers, the pumping, diaper and feed ones call swapData
        // only when actData has rows.
        mainActivityViewModel.getLastPumpingData().observe(this, lastHistoryData -> {
            if (lastHistoryData != null) {
                removeActs(3);
                actData.addAll(lastHistoryData);
                Log.d(TAG, "pumping data" + actData.toString());
                sortAct();
                int limit = Math.min(actData.size(), 5);
                if (actData.size() != 0) {
                    for (int i = 0; i < limit; i++) {
                        if (lastFiveActData.size() <= i) {
                            lastFiveActData.add(actData.get(i));
                        }
                        lastFiveActData.set(i, actData.get(i));
                    }
                    adapter.swapData(lastFiveActData);
                    imgEmpty.setVisibility(View.INVISIBLE);
                    cwHistory.setVisibility(View.VISIBLE);
                }
            }
        });

        mainActivityViewModel.getLastDiaperData().observe(this, lastHistoryData -> {
            if (lastHistoryData != null) {
                removeActs(2);
                actData.addAll(lastHistoryData);
                Log.d(TAG, "diaper data" + actData.toString());
                sortAct();
                int limit = Math.min(actData.size(), 5);
                if (actData.size() != 0) {
                    for (int i = 0; i < limit; i++) {
                        if (lastFiveActData.size() <= i) {
                            lastFiveActData.add(actData.get(i));
                        }
                        lastFiveActData.set(i, actData.get(i));
                    }
                    adapter.swapData(lastFiveActData);
                    imgEmpty.setVisibility(View.INVISIBLE);
                    cwHistory.setVisibility(View.VISIBLE);
                }
            }
        });

        // Whichever observer fires last decides what the card shows, since each rebuilds
        // lastFiveActData from the whole merged list.
        mainActivityViewModel.getLastFeedData().observe(this, lastHistoryData -> {
            if (lastHistoryData != null) {
                removeActs(1);
                actData.addAll(lastHistoryData);
                Log.d(TAG, "feed data" + actData.toString());
                sortAct();
                int limit = Math.min(actData.size(), 5);
                if (actData.size() != 0) {
                    for (int i = 0; i < limit; i++) {
                        if (lastFiveActData.size() <= i) {
                            lastFiveActData.add(actData.get(i));
                        }
                        lastFiveActData.set(i, actData.get(i));
                    }
                    adapter.swapData(lastFiveActData);
                    imgEmpty.setVisibility(View.INVISIBLE);
                    cwHistory.setVisibility(View.VISIBLE);
                }
            }
        });

        // Button text becomes a span relative to now, such as "5 minutes ago"; a null record
        // leaves the button's current text.
        mainActivityViewModel.getLastFeedRecord().observe(this,lastRecord->{
            if(lastRecord!=null){
                bigFeed.setText(DateUtils.getRelativeTimeSpanString(lastRecord.getDate().getTime()));
            }
        });

        mainActivityViewModel.getLastSleepRecord().observe(this,lastRecord->{
            if(lastRecord!=null){
                bigSleep.setText(DateUtils.getRelativeTimeSpanString(lastRecord.getDate().getTime()));
            }
        });

        mainActivityViewModel.getLastDiaperRecord().observe(this,lastRecord->{
            if(lastRecord!=null){
                bigDiaper.setText(DateUtils.getRelativeTimeSpanString(lastRecord.getDate().getTime()));
            }
        });

    }

    void initList() {
        Log.d(TAG, "initList: ");
        items = new ArrayList<>();
    }

    /**
     * Drops the rows of one kind (a BabyActivity type code) from actData before that kind's new
     * rows are added.
     */
    void removeActs(int type) {
        // The iterator's own remove lets rows be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<BabyActivity> it = actData.iterator(); it.hasNext(); ) {
            if (it.next().getTYPE() == type) {
                it.remove();
            }
        }
    }

    /**
     * Orders actData by date, newest first, comparing millisecond times; rows with equal times
     * keep their order because Collections.sort is stable.
     */
    void sortAct() {
        Log.d(TAG, "sortAct: ");
        Collections.sort(actData, new Comparator<BabyActivity>() {
            @Override
            public int compare(final BabyActivity babyActivity, final BabyActivity t1) {
                Log.d(TAG, "compare" + babyActivity.toString());
                Log.d(TAG, "with" + t1.toString());

                // Returns -1 when the first row is later, so later rows sort ahead: times 300 and
                // 100 put 300 first.
                return (babyActivity.getDate().getTime() == t1.getDate().getTime()) ? 0 :
                        babyActivity.getDate().getTime() > t1.getDate().getTime() ? -1 : 1;
            }
        });

    }

    private void initBabyData() {
        Log.d(TAG, "initBabyData: ");
        // Only the first baby in the list fills the header; an empty list leaves the layout's text
        // as it is.
        mainActivityViewModel.getBabiesData().observe(this,data->{
            if(data.size()!=0){
                tvBabyName.setText(data.get(0).getName());
                Calendar dob = Calendar.getInstance();
                dob.setTime(data.get(0).getDateOfBirth());

                // Prints the birth date's own calendar fields, not elapsed time: the full year,
                // the month number and the day of month, each followed by literal words, as in
                // "<year> year, 7th month, 9th day".
                SimpleDateFormat sdf =new SimpleDateFormat("y 'year', M'th' 'month', d'th' 'day'");
                tvBabyBornDate.setText(sdf.format(dob.getTime()));
            }
        });
    }

    /**
     * Whole years from dob to today: the year difference, less one when this year's birthday
     * hasn't come yet. Example: born in month 9 on day 20, and today is month 9, day 10, three
     * years later, which gives 3 - 1 = 2.
     */
    public int getAge(Calendar dob) {

        Calendar today = Calendar.getInstance();

        int curYear = today.get(Calendar.YEAR);
        int dobYear = dob.get(Calendar.YEAR);

        int age = curYear - dobYear;

        // if dob is month or day is behind today's month or day
        // reduce age by 1
        int curMonth = today.get(Calendar.MONTH);
        int dobMonth = dob.get(Calendar.MONTH);
        if (dobMonth > curMonth) { // this year can't be counted!
            age--;
        } else if (dobMonth == curMonth) { // same month? check for day
            int curDay = today.get(Calendar.DAY_OF_MONTH);
            int dobDay = dob.get(Calendar.DAY_OF_MONTH);
            if (dobDay > curDay) { // this year can't be counted!
                age--;
            }
        }
        return age;
    }


    /**
     * These lifecycle overrides only log; the LiveData observers registered with this activity as
     * owner are started and stopped by the lifecycle itself.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");

    }


}
