/*
 * Holds the BabyBeeRepository that SymptomViewModelFactory passes in, for the symptom screen's
 * view model scope.
 */
package com.example.alexi.babybee.UserInterface.SymptomPage;

import android.arch.lifecycle.ViewModel;

import com.example.alexi.babybee.Data.BabyBeeRepository;

public class SymptomActivityViewModel extends ViewModel {
    private final BabyBeeRepository repository;

    public SymptomActivityViewModel(BabyBeeRepository repository){
        this.repository= repository;
    }
}
