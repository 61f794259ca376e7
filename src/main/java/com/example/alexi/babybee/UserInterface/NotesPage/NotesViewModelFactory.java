/*
 * Hands the one repository given to the constructor to each NotesActivityViewModel the provider
 * asks for, which default no-argument creation cannot do. modelClass is not consulted, so only
 * NotesActivityViewModel should be requested from this factory.
 */
package com.example.alexi.babybee.UserInterface.NotesPage;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.example.alexi.babybee.Data.BabyBeeRepository;

/**
 * Builds NotesActivityViewModel with the repository, for ViewModelProviders.
 */
public class NotesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final BabyBeeRepository repository;

    public NotesViewModelFactory(BabyBeeRepository repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new NotesActivityViewModel(repository);
    }
}
