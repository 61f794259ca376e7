/*
 * Shows and edits the left and right breast-feeding durations. When the view is created it reads
 * both durations from the shared view model, copies them into Helper's left and right values, and
 * shows each side and their total as m:ss. The picker dialogs update Helper and the labels; the
 * fab copies Helper's values into the view model, saves and returns to MainActivity. Helper
 * therefore holds the working copy between reading the durations and saving them, and the timer
 * buttons swap to FeedBreastTimerFragment.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.UserInterface.PumpingPage.Helper;

import java.util.concurrent.TimeUnit;

public class FeedBreastDurationFragment extends Fragment {
    private Button btnSetLeftDuration;
    private Button btnSetRightDuration;
    private TextView tvTotalDuration;
    private ImageButton imgBtnStartTimer;
    private Button btnStartTimer;

    private FloatingActionButton fab;

    private FeedActivityViewModel viewModel;

    public FeedBreastDurationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feed_breast_duration, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        btnSetLeftDuration = (Button) getView().findViewById(R.id.btnFeedBreastDurationSetLeftDuration);
        btnSetRightDuration = (Button) getView().findViewById(R.id.btnFeedBreastDurationSetRightDuration);
        tvTotalDuration = (TextView) getView().findViewById(R.id.tvFeedBreastDurationTotalValue);
        imgBtnStartTimer = (ImageButton) getView().findViewById(R.id.imgBtnFeedBreastDurationStartTimerIcon);
        btnStartTimer = (Button) getView().findViewById(R.id.btnFeedBreastDurationStartTimer);

        fab = (FloatingActionButton) getView().findViewById(R.id.feedBreastDurationFab);

        // Listeners are attached before viewModel is assigned; the fab handler reads the field
        // only when clicked, and by then it has been set.
        initListeners();



        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);
        // Helper starts from what this screen shows, so a side that is not picked saves as shown.
        Helper.setLeftDuration(viewModel.getLeftSideDuration());
        Helper.setRightDuration(viewModel.getRightSideDuration());

        // Whole minutes come off first and the remainder becomes seconds: 125000 ms gives 2
        // minutes, leaving 5000 ms, so the button shows 2:05. Any part of a second is dropped.
        long leftDuration = viewModel.getLeftSideDuration();
        long minuteLeft = TimeUnit.MILLISECONDS.toMinutes(leftDuration);
        leftDuration -= TimeUnit.MINUTES.toMillis(minuteLeft);
        long secs = TimeUnit.MILLISECONDS.toSeconds(leftDuration);

        // Minutes are not wrapped into hours, so 75 minutes shows as 75:00.
        btnSetLeftDuration.setText(String.format("%d:%02d", minuteLeft, secs));


        long rightDuration = viewModel.getRightSideDuration();
        long rMinutes = TimeUnit.MILLISECONDS.toMinutes(rightDuration);
        rightDuration -= TimeUnit.MINUTES.toMillis(rMinutes);
        long rSecs = TimeUnit.MILLISECONDS.toSeconds(rightDuration);
        btnSetRightDuration.setText(String.format("%d:%02d", rMinutes, rSecs));

        // The total is summed before it is split, so seconds carry over: 1:40 plus 1:30 is 190000
        // ms, which shows as 3:10.
        long totalTime = viewModel.getLeftSideDuration() + viewModel.getRightSideDuration();
        long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(totalTime);
        totalTime -= TimeUnit.MINUTES.toMillis(totalMinutes);
        long tSecs = TimeUnit.MILLISECONDS.toSeconds(totalTime);
        tvTotalDuration.setText(String.format("%d:%02d", totalMinutes, tSecs));



    }

    /**
     * Each holds the latest dialog built by its button; every click creates a new instance.
     */
    private FeedBreastLeftDurationPickerDialogFragment feedBreastLeftDurationPickerDialogFragment;
    private FeedBreastRightDurationPickerDialogFragment feedBreastRightDurationPickerDialogFragment;

    private void initListeners() {
        btnSetLeftDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBreastLeftDurationPickerDialogFragment = new FeedBreastLeftDurationPickerDialogFragment();
                // The dialog is shown through the activity's framework FragmentManager, not the
                // support manager that swaps the content fragments.
                feedBreastLeftDurationPickerDialogFragment.show(getActivity().getFragmentManager(), "dialog");
            }
        });

        btnSetRightDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBreastRightDurationPickerDialogFragment = new FeedBreastRightDurationPickerDialogFragment();
                feedBreastRightDurationPickerDialogFragment.show(getActivity().getFragmentManager(), "dialog");
            }
        });

        imgBtnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as btnStartTimer. This screen is replaced in the container, while the
                // durations stay in the view model.
                FeedBreastTimerFragment feedBreastTimerFragment = new FeedBreastTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer, feedBreastTimerFragment).commit();
            }
        });
        btnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBreastTimerFragment feedBreastTimerFragment = new FeedBreastTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer, feedBreastTimerFragment).commit();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getInstance();
                // A breast feed is always saved with subtype 0 and milk source 0, whatever the
                // bottle screen may have set earlier.
                viewModel.setSubType(0);
                viewModel.setMilkSource(0);
                // The values come from Helper, not the view model, so durations picked in the
                // dialogs since this screen opened are the ones saved.
                viewModel.setLeftSideDuration(Helper.getLeftDuration());
                viewModel.setRightSideDuration(Helper.getRightDuration());
                viewModel.saveFeedAct();

                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK); // when MainActivity created, all previous activities are deleted
                startActivity(intent);
                getActivity().finish();

            }
        });
    }
}
