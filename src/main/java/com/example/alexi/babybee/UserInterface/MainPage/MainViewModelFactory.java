/*
 * Gives ViewModelProvider a MainActivityViewModel built with the repository handed to the
 * constructor, which the default no-argument factory cannot pass. create ignores modelClass and
 * casts, so this factory must be used only to obtain MainActivityViewModel.
 */
package com.example.alexi.babybee.UserInterface.MainPage;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.util.Log;

import com.example.alexi.babybee.Data.BabyBeeRepository;

public class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory{

    private static final String TAG = MainViewModelFactory.class.getSimpleName();
    private final BabyBeeRepository repository;

    public MainViewModelFactory(BabyBeeRepository repository) {
        Log.d(TAG, "MainViewModelFactory: ");
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Log.d(TAG, "create: ");
        //noinspection unchecked
        return (T) new MainActivityViewModel(repository);
    }
}
