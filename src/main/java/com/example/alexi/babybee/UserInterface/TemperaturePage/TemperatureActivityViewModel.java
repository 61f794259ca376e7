/*
 * Keeps the BabyBeeRepository handed in by TemperatureViewModelFactory for the temperature
 * screen's view model scope.
 */
package com.example.alexi.babybee.UserInterface.TemperaturePage;

import android.arch.lifecycle.ViewModel;

import com.example.alexi.babybee.Data.BabyBeeRepository;

public class TemperatureActivityViewModel extends ViewModel {
    private final BabyBeeRepository repository;

    public TemperatureActivityViewModel(BabyBeeRepository repository){
        this.repository = repository;
    }
}
