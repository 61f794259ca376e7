/*
 * Keeps the repository given to its constructor in a final field, for as long as this
 * lifecycle-scoped view model lives.
 */
package com.example.alexi.babybee.UserInterface.MedicationPage;

import android.arch.lifecycle.ViewModel;

import com.example.alexi.babybee.Data.BabyBeeRepository;

public class MedicationActivityViewModel extends ViewModel {
    private final BabyBeeRepository repository;

    public MedicationActivityViewModel(BabyBeeRepository repository) {
        this.repository = repository;
    }
}
