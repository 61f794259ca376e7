/*
 * Times a pumping session on two sides with chronometers, letting only one side run at a time
 * while a third chronometer tracks the combined time. Tapping a side's start button pauses the
 * other side if it is running, then toggles this side, saving each paused side's offset so a later
 * resume continues from where it stopped. The floating button, shown once either side has been
 * started, reads both chronometer texts as milliseconds, stores them in the static Helper and in
 * the activity-scoped view model, and swaps in PumpingDurationFragment. The other buttons swap in
 * PumpingTimeFragment or return to MainActivity.
 */
package com.example.alexi.babybee.UserInterface.PumpingPage;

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
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

public class PumpingTimerFragment extends Fragment {

    /**
     * Shows the left side's running time; its text is parsed back into milliseconds when the
     * floating button is pressed.
     */
    private Chronometer leftPumpChrono;
    private Chronometer rightPumpChrono;
    private ImageButton btnClose;
    private FloatingActionButton fab;
    private ImageButton btnStartLeft;
    private ImageButton btnStartRight;
    private ImageButton imgBtnEnterManually;
    private Button btnEnterManually;
    /**
     * Runs whenever either side runs, and its base is rebuilt from both saved offsets on every
     * start, so it shows the sum of the two sides.
     */
    private Chronometer totalPumpChrono;
    private TextView tvLeftLabel;
    private TextView tvRightLabel;
    /**
     * Log tag for the duration values written when the floating button is pressed.
     */
    private final static String TAG = "PumpingTimerFragment";
    /**
     * Obtained through the activity's ViewModelProviders scope, so the durations set here are
     * shared with any fragment that asks the same activity for PumpingActivityViewModel.
     */
    private PumpingActivityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_pumping_timer, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // find all the views
        leftPumpChrono = (Chronometer) getView().findViewById(R.id.chronoPumingTimerLeft);
        rightPumpChrono = (Chronometer) getView().findViewById(R.id.chronoPumingTimerRight);
        btnClose = (ImageButton) getView().findViewById(R.id.imgBtnPumpingTimerClose);
        fab = (FloatingActionButton) getView().findViewById(R.id.pumpingTimerFab);
        imgBtnEnterManually = (ImageButton) getView().findViewById(R.id.imgBtnPumpingTimerEnterManually);
        btnStartLeft = (ImageButton) getView().findViewById(R.id.btnPumpingStartLeft);
        btnStartRight = (ImageButton) getView().findViewById(R.id.btnPumpingStartRight);
        btnEnterManually = (Button) getView().findViewById(R.id.btnPumpingTimerManuallyEnterLabel);
        tvLeftLabel = (TextView) getView().findViewById(R.id.tvPumpingTimerLeftLabel);
        tvRightLabel = (TextView) getView().findViewById(R.id.tvPumpingTimerRightLabel);
        totalPumpChrono = (Chronometer) getView().findViewById(R.id.chronoPumpingTimerTotal);
        // initialize view model instance
        viewModel = ViewModelProviders.of(getActivity()).get(PumpingActivityViewModel.class);

        // Until a side is started, the floating button and both per-side timers and labels stay
        // hidden, so there is nothing to save yet.
        fab.hide();
        leftPumpChrono.setVisibility(View.INVISIBLE);
        rightPumpChrono.setVisibility(View.INVISIBLE);
        tvLeftLabel.setVisibility(View.INVISIBLE);
        tvRightLabel.setVisibility(View.INVISIBLE);




        // set a click listener
        // when the fab is clicked, add the recorded durations and go to the pumping duration fragment
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the timer duration
                String leftDur = leftPumpChrono.getText().toString();
                // Stays 0 if the text splits into neither two nor three parts.
                long leftDuration = 0;
                String rightDur = rightPumpChrono.getText().toString();
                long rightDuration = 0;
                // The chronometer text is "MM:SS" under an hour and "H:MM:SS" above it, so the
                // count of parts picks the formula; precision is whole seconds.
                String[] l = leftDur.split(":");
                // if given only minute and sec
                // convert them to miliseconds and add them up!
                if (l.length == 2){

                    // Worked number: "12:05" gives 12 * 60000 + 5 * 1000 = 725000 ms.
                    leftDuration = 1000 * 60 * Integer.parseInt(l[0])
                            + 1000 * Integer.parseInt(l[1]);

                    // if given hour min and sec
                } else if (l.length == 3) {
                    // Worked number: "1:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms.
                    leftDuration = 1000 * 60 * 60 * Integer.parseInt(l[0])
                            + 1000 * 60 * Integer.parseInt(l[1])
                            + 1000 * Integer.parseInt(l[2]);
                }
                // Same parsing as the left side, applied to the right chronometer's text.
                String[] r = rightDur.split(":");
                // if given only minute and sec
                // convert them to miliseconds and add them up!
                if (r.length == 2){

                    rightDuration = 1000 * 60 * Integer.parseInt(r[0])
                            + 1000 * Integer.parseInt(r[1]);

                    // if given hour min and sec
                } else if (r.length == 3) {
                    rightDuration = 1000 * 60 * 60 * Integer.parseInt(r[0])
                            + 1000 * 60 * Integer.parseInt(r[1])
                            + 1000 * Integer.parseInt(r[2]);
                }

                Log.d(TAG, "timer fab on clicked: leftdur: " + leftDuration + " rightdur: " + rightDuration );
                // RightDurationPickerDialogFragment reads Helper's left and right values to
                // compute its total, so both sides are stored there as well as in the view model.
                Helper.setLeftDuration(leftDuration);
                Helper.setRightDuration(rightDuration);


                // set in the viewmodel
                viewModel.setLeftAndRightDuration(leftDuration, rightDuration);



                // Replacing rather than adding takes this fragment and its chronometers out of the
                // container, so the durations survive only through Helper and the view model.
                PumpingDurationFragment pumpingDurationFragment = new PumpingDurationFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, pumpingDurationFragment).commit();
            }
        });

        btnEnterManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reachable before any side is started, because the first start hides this
                // button.
                PumpingTimeFragment pumpingTimeFragment = new PumpingTimeFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, pumpingTimeFragment).commit();
            }
        });

        //when btnClose is clicked, go back to main activity
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // set intent to return to main
                Intent goBackToMain = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward by clearing activities above
                // it, and finishing this activity removes the pumping screen either way.
                goBackToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goBackToMain);
                getActivity().finish();
            }
        });

        // set onClickListener for the start btns
        // start pumping on the right boob
        btnStartRight.setOnClickListener(new View.OnClickListener() {
            // Each tap pauses the left side if it runs, then toggles the right side between paused
            // and running.
            @Override
            public void onClick(View view) {

                // when first start, user can change from timer to manual input

                // show the fab and remove the 'enter manually' button
                fab.show();
                // Hiding the manual-entry controls on the first start keeps the user from leaving
                // for manual entry once timing has begun.
                imgBtnEnterManually.setVisibility(View.INVISIBLE);
                btnEnterManually.setVisibility(View.INVISIBLE);
                rightPumpChrono.setVisibility(View.VISIBLE);
                tvRightLabel.setVisibility(View.VISIBLE);

                // if left is pressed, pause the left timer
                if (leftIsOn) {
                    // Pausing the left side first refreshes its saved offset, so the total rebuilt
                    // below includes the left time up to this moment.
                    leftIsOn = false;
                    btnStartLeft.setImageResource(R.drawable.start_button);
                    leftPumpChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    // The offset is base minus now, the negative of the elapsed time: after 30 s
                    // of running it is -30000.
                    timeWhenLeftStopped = leftPumpChrono.getBase() - SystemClock.elapsedRealtime();
                    leftPumpChrono.stop();
                    totalPumpChrono.stop();
                }
                // A second tap on a running right side only pauses it; the total stops too, since
                // no side is running.
                if (rightIsOn) {
                    rightIsOn = false;
                    btnStartRight.setImageResource(R.drawable.start_button);
                    rightPumpChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    // set it to the base but make the base the base at the time paused!
                    timeWhenRightStopped = rightPumpChrono.getBase() - SystemClock.elapsedRealtime();
                    rightPumpChrono.stop();
                    totalPumpChrono.stop();

                } else {
                    // Resuming sets base to now plus the stored negative offset, so the display
                    // picks up from the elapsed time: an offset of -30000 makes it show 0:30 at
                    // once.
                    rightIsOn = true;
                    btnStartRight.setImageResource(R.drawable.pause_button);
                    rightPumpChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                    // set it to the base but make it increment; base - seconds
                    rightPumpChrono.setBase(SystemClock.elapsedRealtime() + timeWhenRightStopped);
                    rightPumpChrono.start();

                    //unifie the total btn
                    totalPumpChrono.setBase(SystemClock.elapsedRealtime() + timeWhenRightStopped + timeWhenLeftStopped);
                    // The total's base came from both offsets, so with left at -20000 and right at
                    // -30000 it restarts at 0:50.
                    totalPumpChrono.start();
                }

                // The first-start time is recorded once; the flag keeps later taps from
                // overwriting it.
                if (rightIsStarted == false) {
                    rightIsStarted = true;
                    rightStartedAt = SystemClock.elapsedRealtime();

                }
            }
        });

        // start pumping on the left boob
        btnStartLeft.setOnClickListener(new View.OnClickListener() {
            // Mirrors the right button: pauses the right side if it runs, then toggles the left
            // side.
            @Override
            public void onClick(View view) {

                // when first start, user can change from timer to manual input

                // show the fab and remove the 'enter manually' button
                fab.show();
                imgBtnEnterManually.setVisibility(View.INVISIBLE);
                btnEnterManually.setVisibility(View.INVISIBLE);
                leftPumpChrono.setVisibility(View.VISIBLE);
                tvLeftLabel.setVisibility(View.VISIBLE);


                // Pausing the right side here refreshes its offset before the total is rebased
                // with it below.
                if (rightIsOn) {
                    rightIsOn = false;
                    btnStartRight.setImageResource(R.drawable.start_button);
                    rightPumpChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    timeWhenRightStopped = rightPumpChrono.getBase() - SystemClock.elapsedRealtime();
                    rightPumpChrono.stop();
                    totalPumpChrono.stop();
                }

                // Tapping a running left side pauses it and stops the total.
                if (leftIsOn) {
                    leftIsOn = false;
                    btnStartLeft.setImageResource(R.drawable.start_button);
                    leftPumpChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                    timeWhenLeftStopped = leftPumpChrono.getBase() - SystemClock.elapsedRealtime();
                    leftPumpChrono.stop();
                    totalPumpChrono.stop();

                } else {
                    // Same offset arithmetic as the right side: base is now plus the negative
                    // stopped offset.
                    leftIsOn = true;
                    btnStartLeft.setImageResource(R.drawable.pause_button);
                    leftPumpChrono.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                    // set it to the base but make it increment; base - seconds
                    leftPumpChrono.setBase(SystemClock.elapsedRealtime() + timeWhenLeftStopped);
                    leftPumpChrono.start();

                    //unifie the total btn
                    totalPumpChrono.setBase(SystemClock.elapsedRealtime() + timeWhenRightStopped + timeWhenLeftStopped);
                    totalPumpChrono.start();
                }

                // Recorded once, on the first tap of the left button.
                if (leftIsStarted == false){
                    leftIsStarted = true;
                    leftStartedAt = SystemClock.elapsedRealtime();

                }
            }
        });






    }

    /**
     * Elapsed-realtime moments of each side's first start, each set once through the matching
     * started flag.
     */
    long rightStartedAt;
    long leftStartedAt;
    boolean rightIsStarted = false;
    boolean leftIsStarted = false;
    /**
     * Which side is currently counting; the click handlers keep at most one of these true.
     */
    boolean rightIsOn = false;
    boolean leftIsOn = false;
    /**
     * Base minus elapsed realtime at each side's last pause, so it is zero or negative; zero means
     * that side starts from 0:00.
     */
    long timeWhenRightStopped = 0;
    long timeWhenLeftStopped = 0;


}
