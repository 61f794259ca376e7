/*
 * Needed because MedicationActivityViewModel takes the repository in its constructor, which the
 * provider's default no-argument creation cannot pass. create never looks at modelClass: it builds
 * a new MedicationActivityViewModel on every call, so only that class may be requested.
 */
package com.example.alexi.babybee.UserInterface.MedicationPage;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.example.alexi.babybee.Data.BabyBeeRepository;

/**
 * Builds MedicationActivityViewModel with the repository, for ViewModelProviders.
 */
public class MedicationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final BabyBeeRepository repository;

    public MedicationViewModelFactory(BabyBeeRepository repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new MedicationActivityViewModel(repository);
    }
}
