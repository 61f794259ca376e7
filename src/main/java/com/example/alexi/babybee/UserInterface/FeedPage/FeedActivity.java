/*
 * Hosts the feed entry screens. It builds the view model through an injected factory, shows the
 * bottle amount screen first, and swaps the fragment in feedFragmentsContainer when a segment of
 * the top group is clicked. The order in onCreate matters: initVM must run before any fragment is
 * added, because the fragments fetch the same view model without a factory. The close button goes
 * back to MainActivity.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.Utils.Injector;

public class FeedActivity extends AppCompatActivity {
    ImageButton btnClose;
    SegmentedButtonGroup segmentedButtonGroup;
    FeedViewModelFactory factory;
    FeedActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        initVM();
        initScreen();
        setFeedSegmentedGroup();

    }

    private void initVM() {
        // The factory built from the application context supplies the repository that the view
        // model's constructor requires.
        factory = Injector.provideFeedViewModelFactory(getApplicationContext());
        viewModel = ViewModelProviders.of(this, factory).get(FeedActivityViewModel.class);
    }

    private void initScreen(){
        btnClose = findViewById(R.id.btnFeedClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedActivity.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity; calling finish
                // then ends this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });
        // The bottle amount screen is the default content, which matches segment position 1
        // selected in setFeedSegmentedGroup.
        BottleAmountFragment fragment = new BottleAmountFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.feedFragmentsContainer, fragment).commit();
    }
    private void setFeedSegmentedGroup(){
        //Segmented Button group
        segmentedButtonGroup = (SegmentedButtonGroup) findViewById(R.id.feedSegmentedButtonGroup);
        // Selects position 1 so the highlighted segment matches the bottle fragment that
        // initScreen already placed in the container.
        segmentedButtonGroup.setPosition(1, 0);
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                // Position 0 opens the breast timer, 1 the bottle amount and 2 solids. Each click
                // builds a new fragment, but the activity-scoped view model keeps the values
                // entered so far.
                switch (position){
                    case 0:
                        FeedBreastTimerFragment feedBreastTimerFragment = new FeedBreastTimerFragment();
                        FragmentManager fragmentManagerFeedBreast = getSupportFragmentManager();
                        fragmentManagerFeedBreast.beginTransaction().replace(R.id.feedFragmentsContainer,feedBreastTimerFragment).commit();
                        break;
                    case 1:
                        BottleAmountFragment bottleAmountFragment = new BottleAmountFragment();
                        FragmentManager fragmentManagerFeedBottle = getSupportFragmentManager();
                        fragmentManagerFeedBottle.beginTransaction().replace(R.id.feedFragmentsContainer,bottleAmountFragment).commit();
                        break;
                    case 2:
                        FeedSolidsTimeFragment feedSolidsTimeFragment = new FeedSolidsTimeFragment();
                        FragmentManager fragmentManagerFeedSolid = getSupportFragmentManager();
                        fragmentManagerFeedSolid.beginTransaction().replace(R.id.feedFragmentsContainer, feedSolidsTimeFragment).commit();
                        break;
                }
            }
        });
    }
}
