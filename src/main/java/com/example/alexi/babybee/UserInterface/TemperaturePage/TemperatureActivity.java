/*
 * Hosts the temperature screen: onCreate sets the layout, gets a view model from an Injector-made
 * factory, then swaps TemperatureTimeFragment into the fragment container.
 */
package com.example.alexi.babybee.UserInterface.TemperaturePage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.Utils.Injector;

public class TemperatureActivity extends AppCompatActivity {
    TemperatureViewModelFactory factory;
    TemperatureActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature);

        initVM();
        initScreen();
    }

    private void initVM(){
        factory = Injector.provideTemperatureViewModelFactory( getApplicationContext() );
        // The factory supplies the repository to the view model constructor, since the default
        // provider can only build view models with no arguments.
        viewModel = ViewModelProviders.of(this, factory).get(TemperatureActivityViewModel.class);
    }

    private void initScreen(){
        TemperatureTimeFragment f = new TemperatureTimeFragment();
        FragmentManager fm = getSupportFragmentManager();
        // replace clears any fragment already in the container, so recreation leaves one fragment
        // rather than two.
        fm.beginTransaction().replace(R.id.temperatureFragmentsContainer, f).commit();
    }
}
