/*
 * Shows the sleep screen: it inflates the layout, builds the SleepActivityViewModel with the
 * factory from Injector, and on a fresh start puts a SleepTimerFragment into the fragment
 * container. SleepDurationFragment fetches that same ViewModel through
 * ViewModelProviders.of(activity) with no factory, so it relies on initVM having created the
 * instance first.
 */
package com.example.alexi.babybee.UserInterface.SleepPage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.Utils.Injector;

public class SleepActivity extends AppCompatActivity {

    private static final String TAG = "SleepActivity";
    SleepViewModelFactory factory;
    SleepActivityViewModel sleepActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        setContentView(R.layout.activity_sleep);

        // Runs on every creation, including after rotation; ViewModelProviders then hands back the
        // existing instance, so values already entered are kept.
        initVM();
        if (savedInstanceState == null) {
            initScreen();
        }

    }


    private void initVM() {
        Log.d(TAG, "initVM: ");
        factory = Injector.provideSleepViewModelFactory(getApplicationContext());
        // The factory is needed because SleepActivityViewModel has no no-argument constructor for
        // the default factory to call.
        sleepActivityViewModel = ViewModelProviders.of(this, factory).get(SleepActivityViewModel.class);
    }

    private void initScreen() {
        Log.d(TAG, "initScreen: ");
        SleepTimerFragment sleepTimerFragment = new SleepTimerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Runs on the first onCreate only; after recreation the restored fragment stays.
        fragmentManager.beginTransaction().replace(R.id.sleepFragmentsContainer, sleepTimerFragment).commit();
    }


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
}
