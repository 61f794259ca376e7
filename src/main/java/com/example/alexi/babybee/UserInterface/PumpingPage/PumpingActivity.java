/*
 * Hosts the pumping flow. It makes the activity-scoped view model that its fragments share and, on
 * a fresh start, puts the timer fragment in the container. The fragments then replace one another
 * in that same container.
 */
package com.example.alexi.babybee.UserInterface.PumpingPage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.Utils.Injector;

public class PumpingActivity extends AppCompatActivity {

    PumpingActivityViewModel viewModel;
    PumpingViewModelFactory factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pumping);

        initVM();
        // After recreation, such as a rotation, the restored fragment stays.
        if (savedInstanceState == null) {
            initScreen();
        }
    }

    private void initVM() {
        factory = Injector.providePumpingViewModelFactory(getApplicationContext());
        // The fragments fetch this same instance with ViewModelProviders.of(getActivity()) and no
        // factory, so it has to be created here first with the factory that supplies the
        // repository.
        viewModel = ViewModelProviders.of(this, factory).get(PumpingActivityViewModel.class);
    }

    private void initScreen() {
        PumpingTimerFragment fragment = new PumpingTimerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // No back stack entry is added, so Back leaves the activity rather than emptying the
        // container.
        fragmentManager.beginTransaction().replace(R.id.pumpingFragmentsContainer, fragment).commit();
    }
}
