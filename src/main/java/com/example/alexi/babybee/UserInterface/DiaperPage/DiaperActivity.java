/*
 * Hosts the diaper-entry screens. It first builds the shared view model through the injected
 * factory. On a fresh start it then places DiaperTimeFragment into the container. Fragments fetch
 * that same activity-scoped view model, so every step writes into one record.
 */
package com.example.alexi.babybee.UserInterface.DiaperPage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.Utils.Injector;

public class DiaperActivity extends AppCompatActivity {

    DiaperViewModelFactory factory;
    DiaperActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaper);
        initVM();
        // After recreation, such as a rotation, the restored fragment stays.
        if (savedInstanceState == null) {
            initScreen();
        }
    }

    private void initVM() {
        factory = Injector.provideDiaperViewModelFactory(getApplicationContext());
        // The view model is scoped to this activity, so it survives rotation. Fragments that call
        // ViewModelProviders.of(getActivity()) without a factory get this same instance, which
        // works only because it is created here before any fragment asks.
        viewModel = ViewModelProviders.of(this, factory).get(DiaperActivityViewModel.class);
    }

    private void initScreen() {
        DiaperTimeFragment fragment = new DiaperTimeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.diaperFragmentsContainer, fragment)
                .commit();
    }


}
