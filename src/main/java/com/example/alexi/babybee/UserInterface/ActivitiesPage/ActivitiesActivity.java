/*
 * Menu screen whose four fixed buttons and scrolling list both open the tracking pages. onCreate
 * inflates the layout, looks up the buttons and attaches click listeners, then builds the list
 * rows and hands them to ActivitiesRVAdapter. The adapter matches rows to pages by row position
 * alone, so the order of the names here must line up with its position constants.
 */
package com.example.alexi.babybee.UserInterface.ActivitiesPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.DiaperPage.DiaperActivity;
import com.example.alexi.babybee.UserInterface.FeedPage.FeedActivity;
import com.example.alexi.babybee.UserInterface.PumpingPage.PumpingActivity;
import com.example.alexi.babybee.UserInterface.SleepPage.SleepActivity;

import java.util.ArrayList;

/**
 * Menu screen with four buttons and a list of the pages, each opening its own page. Every click
 * starts a new activity on top of this one, so Back returns here.
 */
public class ActivitiesActivity extends AppCompatActivity {


    /**
     * Set only in onCreate and referenced only while attaching listeners there.
     */
    Button btnSleepActivity, btnPumpingActivity, btnFeedActivity, btnDiaperActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the findViewById calls below, or every lookup
        // returns null and the listener calls throw.
        setContentView(R.layout.activity_activities);
        btnFeedActivity = findViewById(R.id.btnActivitiesFeed);
        btnDiaperActivity = findViewById(R.id.btnActivitiesDiaper);
        btnPumpingActivity = findViewById(R.id.btnActivitiesPumping);
        btnSleepActivity = findViewById(R.id.btnActivitiesSleep);

        btnFeedActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context only names the target class; startActivity runs on this
                // activity, so the new page goes onto this task's back stack.
                Intent intent = new Intent(getApplicationContext(), FeedActivity.class);
                startActivity(intent);

            }
        });

        // Clearing the touch listener leaves only the click listener set just above to respond to
        // taps on the feed button.
        btnFeedActivity.setOnTouchListener(null);

        btnDiaperActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DiaperActivity.class);
                startActivity(intent);

            }
        });

        btnPumpingActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), PumpingActivity.class);
                startActivity(intent);

            }
        });

        btnSleepActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SleepActivity.class);
                startActivity(intent);

            }
        });

        // The menu list: row i opens the page ActivitiesRVAdapter maps position i to.
        ArrayList<ActivityViewItem> items = new ArrayList<>();
        // Positions follow this array: Feed is 0 and Education is 8. Medication sits at 7, which
        // the adapter's switch leaves with an empty case, so tapping it opens nothing. Inserting a
        // name shifts every later row onto the wrong page.
        for (String name : new String[]{"Feed", "Diaper", "Pumping", "Sleep", "Symptom",
                "Temperature", "Notes", "Medication", "Education"}) {
            // Every row gets the same icon; only the label differs.
            items.add(new ActivityViewItem(name, R.drawable.activity_item_icon));
        }
        RecyclerView recyclerView = findViewById(R.id.activitiesRV);
        // A RecyclerView with no layout manager lays out no rows, so this must be set for the list
        // to show.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the context, so the adapter's startActivity calls launch from
        // an activity context rather than the application.
        recyclerView.setAdapter(new ActivitiesRVAdapter(this, items));


    }



}
