/*
 * Middle screen of the pumping flow. It shows the left, right and total durations as m:ss, lets
 * the user pick each side in a dialog or go back to the timer, and on the fab moves the chosen
 * durations into the view model before showing the amount screen. Until the fab is pressed, picked
 * values travel through Helper's static fields, not the view model, and the picker dialogs set
 * this screen's labels themselves. Close returns to the main screen without saving anything. Every
 * label is rebuilt from the view model each time the view is created.
 */
package com.example.alexi.babybee.UserInterface.PumpingPage;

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

import java.util.concurrent.TimeUnit;

public class PumpingDurationFragment extends Fragment {

    private PumpingActivityViewModel viewModel;

    private ImageButton btnClose;
    private Button btnStartTimer;
    private ImageButton imgBtnStartTimer;

    private TextView tvTotalDuration;

    private Button btnSetLeftDuration;
    private Button btnSetRightDuration;

    private FloatingActionButton fab;

    private RightDurationPickerDialogFragment rightDurationPickerDialogFragment;
    private LeftDurationPickerDialogFragment leftDurationPickerDialogFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pumping_duration, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Fetches the activity's existing instance, so what the timer or an earlier pass through
        // this screen stored is still there.
        viewModel = ViewModelProviders.of(getActivity()).get(PumpingActivityViewModel.class);
        // Helper starts from what this screen shows, so a side that is not picked saves as shown.
        Helper.setLeftDuration(viewModel.getLeftDur());
        Helper.setRightDuration(viewModel.getRightDur());

        btnClose = getView().findViewById(R.id.imgBtnPumpingDurationClose);
        btnStartTimer = getView().findViewById(R.id.btnPumpingDurationStartTimer);
        imgBtnStartTimer = getView().findViewById(R.id.imgBtnPumpingDurationStartTimerIcon);
        tvTotalDuration = getView().findViewById(R.id.tvPumpingDurationTotalValue);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // The icon and the text button do the same thing: they replace this screen with a new
        // timer fragment.
        imgBtnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PumpingTimerFragment fragment = new PumpingTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // There is no back stack entry, so Back does not return to this screen; the timer
                // has to be left for it to show again.
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, fragment).commit();
            }
        });

        btnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PumpingTimerFragment fragment = new PumpingTimerFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, fragment).commit();
            }
        });

        // These view model values are filled only by the timer or the fab below, so entered by
        // hand all three labels start at 0:00.
        long totalDuration = viewModel.getLeftDur() + viewModel.getRightDur();

        // Example: 95000 ms is 1 whole minute with 35000 ms left over, which is 35 seconds, so the
        // label shows 1:35; minutes are not capped, so 3720000 ms shows as 62:00.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(totalDuration);
        totalDuration -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(totalDuration);

        tvTotalDuration.setText(String.format("%d:%02d", minutes, seconds));

        btnSetLeftDuration = getView().findViewById(R.id.btnPumpingDurationSetLeftDuration);
        long leftDuration = viewModel.getLeftDur();

        minutes = TimeUnit.MILLISECONDS.toMinutes(leftDuration);
        leftDuration -= TimeUnit.MINUTES.toMillis(minutes);
        seconds = TimeUnit.MILLISECONDS.toSeconds(leftDuration);

        // The same m:ss split is done for each side in turn, reusing minutes and seconds.
        btnSetLeftDuration.setText(String.format("%d:%02d", minutes, seconds));

        btnSetLeftDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftDurationPickerDialogFragment = new LeftDurationPickerDialogFragment();
                // The picker writes its result to Helper and sets this button's and the total's
                // text itself.
                leftDurationPickerDialogFragment.show(getActivity().getFragmentManager(), "dialog");
            }
        });

        btnSetRightDuration = getView().findViewById(R.id.btnPumpingDurationSetRightDuration);
        long rightDuration = viewModel.getRightDur();

        minutes = TimeUnit.MILLISECONDS.toMinutes(rightDuration);
        rightDuration -= TimeUnit.MINUTES.toMillis(minutes);
        seconds = TimeUnit.MILLISECONDS.toSeconds(rightDuration);

        btnSetRightDuration.setText(String.format("%d:%02d", minutes, seconds));

        btnSetRightDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightDurationPickerDialogFragment = new RightDurationPickerDialogFragment();
                // Both pickers are shown with the activity's framework FragmentManager and the
                // same tag, since show() here takes that manager, not the support one.
                rightDurationPickerDialogFragment.show(getActivity().getFragmentManager(), "dialog");
            }
        });

        fab = getView().findViewById(R.id.pumpingDurationFab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the picked values from Helper into the view model. A side never picked
                // passes what its button shows.
                viewModel.setLeftAndRightDuration(Helper.getLeftDuration(), Helper.getRightDuration());
                // The durations now live in the view model, so if this screen is shown again it
                // redraws them from there.
                PumpingAmountFragment fragment = new PumpingAmountFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, fragment).commit();
            }
        });
    }
}
