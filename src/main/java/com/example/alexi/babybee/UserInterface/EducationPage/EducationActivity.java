/*
 * Shows two horizontally scrolling lists that both display the same three fixed strings through
 * EducationRVAdapter. onCreate fills the shared list first and then sets up each list with its own
 * adapter. Both setup methods write to the same adapter and recyclerView fields, so after onCreate
 * those fields refer to the second list.
 */
package com.example.alexi.babybee.UserInterface.EducationPage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.example.alexi.babybee.R;

import java.util.ArrayList;
import java.util.List;

public class EducationActivity extends AppCompatActivity {

    List<String> items;
    EducationRVAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView recyclerView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);

        // The list must be filled before initRV and initRV2 run, because both adapters are built
        // from this same list instance.
        items = new ArrayList<>();
        items.add("first");
        items.add("second");
        items.add("third");

        initRV();
        initRV2();



    }

    void initRV() {
        adapter = new EducationRVAdapter(this,items);
        recyclerView = findViewById(R.id.educationRV);
        // Horizontal and not reversed, so the first item sits at the start edge and the list
        // scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,OrientationHelper.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
    void initRV2() {
        // A second adapter over the same list; it replaces the first adapter in the field, while
        // the first list keeps its own adapter through its view.
        adapter = new EducationRVAdapter(this,items);
        recyclerView = findViewById(R.id.educationRV2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,OrientationHelper.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }


}
