/*
 * Records a solids feed amount. The circular seek bar's progress is scaled by 3, shown rounded
 * with " oz", and written to the activity-scoped FeedActivityViewModel on every change, so the
 * ViewModel holds the last value set. The fab sets the sub type, has the ViewModel save the feed
 * activity, and returns to MainActivity while finishing this activity.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FeedSolidsAmountFragment extends Fragment {
    CircularSeekBar seekBar;
    TextView tvAmount;
    FloatingActionButton fab;
    FeedActivityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_solids_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        seekBar = (CircularSeekBar) getView().findViewById(R.id.seekBarFeedSolidsAmount);
        tvAmount = (TextView) getView().findViewById(R.id.tvFeedSolidsAmountValue);
        fab = (FloatingActionButton) getView().findViewById(R.id.feedSolidsAmountFab);
        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);

        seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float v, boolean b) {
                // For example, progress 4.5 gives 13.5. The label rounds it to "14 oz", while the
                // stored amount stays 13.5.
                float val = v * 3;
                tvAmount.setText(String.format("%.0f", val) + " oz");
                viewModel.setAmount(val);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar circularSeekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar circularSeekBar) {

            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sub type is set just before saving so that the saved record carries it.
                viewModel.setSubType(2);
                viewModel.saveFeedAct();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
                // finish below closes this activity as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }

        });
    }
}
