/*
 * Host screen for creating a baby record. onCreate builds the shared CreatingBabyActivityViewModel
 * through the injected factory, then places the default-data fragment in the container. That
 * fragment fetches the same instance without a factory. initVM must therefore run before the
 * fragment's onViewCreated, because the default factory cannot build a view model whose only
 * constructor takes a repository.
 */
package com.example.alexi.babybee.UserInterface.BabyCreationPage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.Utils.Injector;

public class CreatingBabyActivity extends AppCompatActivity {

    private static final String TAG = "CreatingBabyActivity";

    CreatingBabyActivityViewModel viewModel;
    CreatingBabyViewModelFactory factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creating_baby);
        Log.d(TAG, "onCreate: ");
        initVM();
        initScreen();
    }

    /**
     * super is not called, so Back does nothing. The only way off this screen is the fragment's
     * save button, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    private void initScreen(){
        Log.d(TAG, "initScreen: ");
        Fragment default_data_fragment = new CreatingBabyDefaultDataFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is replaced, not added. A recreated activity runs onCreate again and swaps
        // any restored fragment for a new one.
        fragmentManager.beginTransaction()
                .replace(R.id.babyFragmentContainer, default_data_fragment)
                .commit();
    }

    public void initVM(){
        Log.d(TAG, "initVM: ");
        factory = Injector.provideCreatingBabyViewModelFactory(getApplicationContext());
        // Scoping to this activity keeps one instance across rotation and shares it with every
        // fragment that asks through getActivity.
        viewModel = ViewModelProviders.of(this, factory).get(CreatingBabyActivityViewModel.class);
    }


}
