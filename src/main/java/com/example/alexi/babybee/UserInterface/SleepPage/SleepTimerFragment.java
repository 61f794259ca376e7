/*
 * Times a sleep with a chronometer. The start button toggles between run and pause, and its first
 * tap stores the current moment as the sleep start in the activity-scoped SleepActivityViewModel.
 * The floating button, hidden until that first tap, reads the elapsed time back from the
 * chronometer text. It stores that as the duration and start plus duration as the end, then swaps
 * in SleepDurationFragment. The enter-manually controls swap to SleepManualTimeFragment, and close
 * returns to MainActivity.
 */
package com.example.alexi.babybee.UserInterface.SleepPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.util.Calendar;
import java.util.Date;

public class SleepTimerFragment extends Fragment {

    Chronometer sleepChrono;
    ImageButton btnStart, imgBtnEnterManually, btnClose;
    Button btnEnterManually;
    /**
     * Chronometer base minus now at the last pause, so it is zero or negative. Adding it to now on
     * resume skips the paused span: after 90 s of running it holds -90000, and the display picks
     * up again at 01:30.
     */
    long timeWhenStopped = 0;
    /**
     * Set on the first start tap only, so later pause and resume taps keep the original start
     * time.
     */
    boolean isStarted = false;
    boolean isOn = false;
    Date startedAt;
    private static final String TAG = "SleepTimerFragment";
    SleepActivityViewModel viewModel;
    FloatingActionButton fab;

    public SleepTimerFragment() {
        Log.d(TAG, "SleepTimerFragment: ");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        return inflater.inflate(R.layout.fragment_sleep_timer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated: ");
        btnStart = (ImageButton) getView().findViewById(R.id.imgBtnSleepTimerStart);
        imgBtnEnterManually = (ImageButton) getView().findViewById(R.id.imgBtnSleepTimerEnterManuallyIcon);
        sleepChrono = (Chronometer) getView().findViewById(R.id.chronoSleepTimer);
        fab = getView().findViewById(R.id.sleepTimerFab);
        btnEnterManually = getView().findViewById(R.id.btnSleepTimerEnterManually);
        btnClose = (ImageButton) getView().findViewById(R.id.imgBtnSleepTimerClose);

        viewModel = ViewModelProviders.of(getActivity()).get(SleepActivityViewModel.class);

        // Hidden until timing begins, so the end time is never computed before a start time has
        // been stored.
        fab.hide();

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab.show();
                // Once timing starts, manual entry is hidden and stays hidden for the rest of this
                // fragment's life.
                imgBtnEnterManually.setVisibility(View.INVISIBLE);
                btnEnterManually.setVisibility(View.INVISIBLE);

                if (isOn) {
                    isOn = false;
                    btnStart.setImageResource(R.drawable.start_button);
                    // Taken before stop() so the offset matches the moment of the tap.
                    timeWhenStopped = sleepChrono.getBase() - SystemClock.elapsedRealtime();
                    sleepChrono.stop();
                    sleepChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                } else {
                    isOn = true;
                    btnStart.setImageResource(R.drawable.pause_button);
                    sleepChrono.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
                    sleepChrono.start();
                    sleepChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                }

                if (!isStarted) {
                    startedAt = new Date();
                    isStarted = true;
                    Calendar c = Calendar.getInstance();
                    Log.d(TAG, "onClick: " + c.getTime().toString());
                    viewModel.setSleepActStartDateAndTime(c);
                }
            }
        });

        // Both manual-entry controls swap a new SleepManualTimeFragment into the shared container
        // in place of this timer.
        imgBtnEnterManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepManualTimeFragment manual = new SleepManualTimeFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.beginTransaction().replace(R.id.sleepFragmentsContainer, manual).commit();
            }
        });

        btnEnterManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepManualTimeFragment manual = new SleepManualTimeFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.beginTransaction().replace(R.id.sleepFragmentsContainer, manual).commit();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same return to MainActivity as the manual screen: reuse it with CLEAR_TOP, then
                // finish the host.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long dur = 0;
                // The duration comes from the shown text, so it is in whole seconds. Two parts are
                // read as M:SS, so 12:34 gives 12*60000 + 34*1000 = 754000 ms. Three parts are
                // H:MM:SS, so 1:05:30 gives 3600000 + 300000 + 30000 = 3930000 ms. Any other shape
                // leaves 0.
                String chrono = sleepChrono.getText().toString();
                String[] parts = chrono.split(":");
                if (parts.length == 2) {
                    dur = Integer.parseInt(parts[0]) * 60 * 1000 + Integer.parseInt(parts[1]) * 1000;
                } else if (parts.length == 3) {
                    dur = Integer.parseInt(parts[0]) * 60 * 60 * 1000 + Integer.parseInt(parts[1]) * 60 * 1000 +
                            Integer.parseInt(parts[2]) * 1000;
                }
                // end time is the start time plus the measured duration
                viewModel.setSleepActDuration(dur);
                Calendar c = Calendar.getInstance();
                // Uses the start stored on the first start tap. Paused time is not added, so the
                // end is start plus running time only.
                c.setTimeInMillis((viewModel.getStartCalendar().getTimeInMillis() + dur));
                Log.d(TAG, "onClick: " + viewModel.getStartCalendar().toString());
                viewModel.setSleepActEndDateAndTime(c);
                SleepDurationFragment duration = new SleepDurationFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.beginTransaction().replace(R.id.sleepFragmentsContainer, duration).commit();
            }
        });
    }
}
