/*
 * Times a breast feed with one chronometer per side plus a running total. The two start buttons
 * toggle the sides so that at most one side counts at a time. Each side's paused state is kept in
 * timeWhenLeftStopped or timeWhenRightStopped as base minus now, and restarting sets the base to
 * now plus that offset so counting resumes. The fab parses both chronometer texts back into
 * milliseconds and stores them, with the current date, in Helper and the activity-scoped
 * FeedActivityViewModel, then opens FeedBreastDurationFragment. The enter-manually controls open
 * FeedBreastManualTimeFragment instead. All timing state lives in instance fields, so a new
 * instance starts from zero.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.arch.lifecycle.ViewModelProviders;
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
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.PumpingPage.Helper;

import java.util.Date;

public class FeedBreastTimerFragment extends Fragment {
    private Button btnEnterManually;
    /**
     * totalBreastChrono runs whenever either side runs, and its base is set so that it shows the
     * sum of both sides.
     */
    private Chronometer leftBreastChrono, rightBreastChrono, totalBreastChrono;
    private FloatingActionButton fab;
    private ImageButton imgBtnEnterManually, imgBtnStartLeft, imgBtnStartRight;
    private TextView tvLeftBreast, tvRightBreast, tvLastUsed;
    private FeedActivityViewModel viewModel;

    private static final String TAG = "FeedBreastTimerFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_breast_timer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        leftBreastChrono = (Chronometer) getView().findViewById(R.id.chronoFeedBreastTimerLeft);
        rightBreastChrono = (Chronometer) getView().findViewById(R.id.chronoFeedBreastTimerRight);
        totalBreastChrono = (Chronometer) getView().findViewById(R.id.chronoFeedBreastTimerTotal);
        fab = (FloatingActionButton) getView().findViewById(R.id.feedBreastTimerFab);
        imgBtnEnterManually = (ImageButton) getView().findViewById(R.id.imgBtnFeedBreastTimerEnterManuallyIcon);
        btnEnterManually = (Button) getView().findViewById(R.id.btnFeedBreastTimerEnterManually);
        tvLastUsed = (TextView) getView().findViewById(R.id.tvFeedBreastTimerLastUsedValue);
        tvLeftBreast = (TextView) getView().findViewById(R.id.tvFeedBreastTimerLeftBreastLabel);
        tvRightBreast = (TextView) getView().findViewById(R.id.tvFeedBreastTimerRightBreastLabel);
        imgBtnStartLeft = (ImageButton) getView().findViewById(R.id.imgBtnFeedBreastTimerLeftStart);
        imgBtnStartRight = (ImageButton) getView().findViewById(R.id.imgBtnFeedBreastTimerRightStart);

        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);

        // Until a side is started, only the total and the manual-entry controls show, and the
        // hidden fab means nothing can be saved before timing begins.
        fab.hide();
        tvRightBreast.setVisibility(View.INVISIBLE);
        tvLeftBreast.setVisibility(View.INVISIBLE);
        leftBreastChrono.setVisibility(View.INVISIBLE);
        rightBreastChrono.setVisibility(View.INVISIBLE);

        initListeners();
    }

    private void initListeners() {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chronometer shows "MM:SS" below one hour and "H:MM:SS" from one hour on, so
                // two or three parts are handled and any other shape leaves 0. For example,
                // "12:34" gives 12*60000 + 34*1000 = 754000 ms.
                String[] leftSplit = leftBreastChrono.getText().toString().split(":");
                long leftDur = 0;
                if (leftSplit.length == 2) {
                    leftDur = Integer.parseInt(leftSplit[0]) * 60 * 1000 + Integer.parseInt(leftSplit[1]) * 1000;
                } else if (leftSplit.length == 3) {
                    // For example, "1:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms.
                    leftDur = Integer.parseInt(leftSplit[0]) * 60 * 60 * 1000 + Integer.parseInt(leftSplit[1]) * 60 * 1000 + Integer.parseInt(leftSplit[2]) * 1000;
                }

                String[] rightSplit = rightBreastChrono.getText().toString().split(":");
                long rightDur = 0;
                if (rightSplit.length == 2) {
                    rightDur = Integer.parseInt(rightSplit[0]) * 60 * 1000 + Integer.parseInt(rightSplit[1]) * 1000;
                } else if (rightSplit.length == 3) {
                    rightDur = Integer.parseInt(rightSplit[0]) * 60 * 60 * 1000 + Integer.parseInt(rightSplit[1]) * 60 * 1000 + Integer.parseInt(rightSplit[2]) * 1000;
                }

                Log.d(TAG, "onClick: " + leftDur);
                // The same parsed value goes to both Helper and the ViewModel.
                Helper.setLeftDuration(leftDur);
                viewModel.setLeftSideDuration(leftDur);

                Log.d(TAG, "onClick: " + rightDur);
                Helper.setRightDuration(rightDur);
                viewModel.setRightSideDuration(rightDur);

                // The stored date is the moment of saving, not the moment timing began.
                viewModel.setDate(new Date());

                FeedBreastDurationFragment fragment = new FeedBreastDurationFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer, fragment).commit();
            }
        });

        imgBtnEnterManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FeedBreastManualTimeFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer, fragment).commit();
            }
        });

        btnEnterManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FeedBreastManualTimeFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer, fragment).commit();
            }
        });

        imgBtnStartLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any press of a side button reveals that side's views and the fab. It also hides
                // manual entry, and nothing in this fragment shows it again.
                fab.show();
                tvLeftBreast.setVisibility(View.VISIBLE);
                leftBreastChrono.setVisibility(View.VISIBLE);
                imgBtnEnterManually.setVisibility(View.INVISIBLE);
                btnEnterManually.setVisibility(View.INVISIBLE);
                tvLastUsed.setText(" Left");

                // Switching sides first pauses the right side and saves its offset, so the total
                // can be rebased from both offsets below.
                if (rightIsOn) {
                    rightIsOn = false;
                    imgBtnStartRight.setImageResource(R.drawable.start_button);
                    rightBreastChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    // Base minus now is the negative elapsed time. For example, a base set 90
                    // seconds ago gives -90000.
                    timeWhenRightStopped = rightBreastChrono.getBase()
                            - SystemClock.elapsedRealtime();
                    rightBreastChrono.stop();
                    totalBreastChrono.stop();
                }

                if (leftIsOn) { //turn off
                    leftIsOn = false;
                    imgBtnStartLeft.setImageResource(R.drawable.start_button);
                    timeWhenLeftStopped = leftBreastChrono.getBase()
                            - SystemClock.elapsedRealtime();
                    leftBreastChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    leftBreastChrono.stop();
                    totalBreastChrono.stop();
                } else { //turn on
                    leftIsOn = true;
                    imgBtnStartLeft.setImageResource(R.drawable.pause_button);
                    // Adding the stored negative offset puts the base that far in the past, so the
                    // display resumes where it paused. For example, -90000 resumes at 1:30, and 0
                    // starts at 0:00.
                    leftBreastChrono.setBase(SystemClock.elapsedRealtime() + timeWhenLeftStopped);
                    // Summing both offsets makes the total show left plus right. For example,
                    // -90000 and -60000 start the total at 2:30.
                    totalBreastChrono.setBase(SystemClock.elapsedRealtime() + timeWhenLeftStopped + timeWhenRightStopped);
                    leftBreastChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                    leftBreastChrono.start();
                    totalBreastChrono.start();
                }
            }
        });

        // Mirrors the left handler with the sides swapped. Pressing right while left runs pauses
        // left before toggling right.
        imgBtnStartRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fab.show();
                tvRightBreast.setVisibility(View.VISIBLE);
                rightBreastChrono.setVisibility(View.VISIBLE);
                imgBtnEnterManually.setVisibility(View.INVISIBLE);
                btnEnterManually.setVisibility(View.INVISIBLE);
                tvLastUsed.setText(" Right");

                if (leftIsOn) {
                    leftIsOn = false;
                    imgBtnStartLeft.setImageResource(R.drawable.start_button);
                    timeWhenLeftStopped = leftBreastChrono.getBase()
                            - SystemClock.elapsedRealtime();
                    leftBreastChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    leftBreastChrono.stop();
                    totalBreastChrono.stop();
                }

                if (rightIsOn) { //turn off
                    rightIsOn = false;
                    imgBtnStartRight.setImageResource(R.drawable.start_button);
                    timeWhenRightStopped = rightBreastChrono.getBase()
                            - SystemClock.elapsedRealtime();
                    rightBreastChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    rightBreastChrono.stop();
                    totalBreastChrono.stop();
                } else { //turn on
                    rightIsOn = true;
                    imgBtnStartRight.setImageResource(R.drawable.pause_button);
                    // Resumes from the right side's saved negative offset, in the same way as the
                    // left side.
                    rightBreastChrono.setBase(SystemClock.elapsedRealtime() + timeWhenRightStopped);
                    totalBreastChrono.setBase(SystemClock.elapsedRealtime() + timeWhenLeftStopped + timeWhenRightStopped);
                    rightBreastChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                    rightBreastChrono.start();
                    totalBreastChrono.start();
                }
            }
        });
    }

    /**
     * leftIsOn and rightIsOn mark which chronometer is counting, and the handlers keep at most one
     * of them true.
     */
    boolean isStarted = false, rightIsOn = false, leftIsOn = false;
    /**
     * Each offset is zero or negative milliseconds. Zero means that side has not been timed yet.
     */
    long timeWhenRightStopped = 0, timeWhenLeftStopped = 0;
}
