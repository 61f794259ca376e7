/*
 * Gathers a new baby's details in an in-memory Baby created with the view model. The name, birth
 * date and image path setters fill that draft. saveBabyRecord stamps it with the current time and
 * passes it to the repository. The remaining methods pass straight through to the repository.
 */
package com.example.alexi.babybee.UserInterface.BabyCreationPage;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Models.Baby;

import java.util.Date;
import java.util.List;

public class CreatingBabyActivityViewModel extends ViewModel {

    private final BabyBeeRepository repository;

    /**
     * The draft exists only in memory until saveBabyRecord runs. Calling save again sends the same
     * object with a newer insertion time.
     */
    private Baby baby;

    public CreatingBabyActivityViewModel(BabyBeeRepository repository) {
        this.repository = repository;
        this.baby = new Baby();
    }

    public LiveData<Baby> getBabyRecord() {
        return repository.getBabyData();
    }

    public void updateBabyRecord(Baby baby) {
        repository.updateBabyData(baby);
    }

    public void saveBabyRecord() {
        // The insertion time is the moment of saving, not the moment the draft was created.
        Date now = new Date();
        this.baby.setInsertedAt(now);
        repository.saveBabyData(this.baby);
    }

    public LiveData<List<Baby>> getBabiesData() {
        return repository.getBabiesData();
    }

    public void setBabyName(String name) {
        this.baby.setName(name);
    }

    public String getBabyName() {
        return this.baby.getName();
    }


    public void setBabyDate(Date date) {
        this.baby.setDateOfBirth(date);
    }

    public void setBabyImgPath(String path) {
        this.baby.setImgPath(path);
    }

}
