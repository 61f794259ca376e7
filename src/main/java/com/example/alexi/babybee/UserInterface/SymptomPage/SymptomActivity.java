/*
 * Hosts the symptom screen: onCreate sets the activity layout, then gets a view model through a
 * factory from Injector, then places SymptomSymptomFragment into the layout's fragment container.
 */
package com.example.alexi.babybee.UserInterface.SymptomPage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.Utils.Injector;

public class SymptomActivity extends AppCompatActivity {
    SymptomActivityViewModel viewModel;
    SymptomViewModelFactory factory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom);
        initVM();
        initScreen();
    }

    public void initVM(){
        factory = Injector.provideSymptomViewModelFactory(getApplicationContext());
        // ViewModelProviders ties the instance to this activity, so after a configuration change
        // it returns the existing SymptomActivityViewModel instead of asking the factory for a new
        // one.
        viewModel = ViewModelProviders.of(this, factory).get(SymptomActivityViewModel.class);
    }

    public void initScreen(){
        SymptomSymptomFragment f = new SymptomSymptomFragment();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.symptomFragmentsContainer, f).commit();
    }

}
