/*
 * Builds SleepActivityViewModel around the repository passed in, so ViewModelProviders can create
 * that view model with its data source.
 */
package com.example.alexi.babybee.UserInterface.SleepPage;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.util.Log;

import com.example.alexi.babybee.Data.BabyBeeRepository;

public class SleepViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final BabyBeeRepository repository;
    private static final String TAG = "SleepViewModelFactory";

    public SleepViewModelFactory(BabyBeeRepository repository) {
        Log.d(TAG, "SleepViewModelFactory: ");
        this.repository = repository;
    }

    @Override
    @NonNull
    public<T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Log.d(TAG, "create: ");
        // Ignores modelClass and always builds a SleepActivityViewModel; the unchecked cast is
        // right only when that class was the one requested.
        return (T) new SleepActivityViewModel(repository);
    }
}
