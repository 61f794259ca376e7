/*
 * Lets the user pick a bottle amount with a seek bar and a milk source with a segmented group.
 * Each choice goes straight into the FeedActivityViewModel shared with the host activity. The fab
 * then swaps in FeedBottleTimeFragment. Nothing is saved here; the values wait in the view model
 * until the time screen saves them.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.example.alexi.babybee.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class BottleAmountFragment extends Fragment {
    private TextView tvAmountValue;
    private SeekBar seekBar;
    private SegmentedButtonGroup segmentedButtonGroup;
    private WaveLoadingView waveLoadingView;
    private FloatingActionButton fab;

    private FeedActivityViewModel viewModel;


    public BottleAmountFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bottle_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up here rather than in onCreateView, because getView() only returns the
        // inflated layout once onCreateView has returned it.
        segmentedButtonGroup = (SegmentedButtonGroup) getView().findViewById(R.id.feedBottleAmountSegmentedButtonGroup);
        seekBar = (SeekBar) getView().findViewById(R.id.seekBarFeedBottleAmount);
        tvAmountValue = (TextView) getView().findViewById(R.id.tvFeedBottleAmountValue);
        waveLoadingView = (WaveLoadingView) getView().findViewById(R.id.waveLoadingView);
        fab = (FloatingActionButton) getView().findViewById(R.id.feedBottleAmountFab);


        // Scoped to the activity and fetched without a factory, so it returns the instance
        // FeedActivity already built with its factory. FeedActivity creates that instance in
        // onCreate before it adds this fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar works in tenths: progress 25 gives 2.5, which is both shown and stored
                // as the amount.
                double value = (double) progress / 10;
                tvAmountValue.setText(String.valueOf(value));
                // The wave runs ten points ahead of the bar, so progress 0 draws the wave at 10
                // and progress 50 draws it at 60.
                waveLoadingView.setProgressValue(progress + 10);
                // The amount is written only when the bar moves, so if the user never touches it
                // the view model keeps whatever amount it already held.
                viewModel.setAmount(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //Segmented Button Click listener
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                // Only positions 0 and 1 are handled; the source is written only on a click, so an
                // untouched group leaves the view model's milk source as it was.
                switch (position) {
                    case 0:
                        viewModel.setMilkSource(0);
                        break;
                    case 1:
                        viewModel.setMilkSource(1);
                        break;
                }

            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time screen replaces this fragment in the activity's container; no back
                // stack entry is added, while the amount and source stay in the activity-scoped
                // view model.
                FeedBottleTimeFragment fragment = new FeedBottleTimeFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer, fragment).commit();
            }
        });

    }
}
