/*
 * Supplies the home screen's data: every getter asks the repository for a LiveData and returns it,
 * and the update and save methods pass a Baby straight through. The five list getters also store
 * the returned LiveData in a field, replacing any earlier one, so a second call asks the
 * repository again rather than reusing the stored one.
 */
package com.example.alexi.babybee.UserInterface.MainPage;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Models.Baby;
import com.example.alexi.babybee.Models.DiaperAct;
import com.example.alexi.babybee.Models.FeedAct;
import com.example.alexi.babybee.Models.NotesAct;
import com.example.alexi.babybee.Models.PumpingAct;
import com.example.alexi.babybee.Models.SleepAct;

import java.util.List;

public class MainActivityViewModel extends ViewModel {

    /**
     * Set once in the constructor; with no no-arg constructor, a factory must supply it when the
     * view model is created.
     */
    private final BabyBeeRepository repository;

    private static final String TAG = "MainActivityViewModel";

    /**
     * Each of these five fields is written by its matching getter on every call and read nowhere
     * else in this class.
     */
    private LiveData<List<NotesAct>> lastFiveNotesAct;
    private LiveData<List<SleepAct>> lastFiveSleepAct;
    private LiveData<List<PumpingAct>> lastFivePumpingAct;
    private LiveData<List<DiaperAct>> lastFiveDiaperAct;
    private LiveData<List<FeedAct>> lastFiveFeedAct;


    public MainActivityViewModel(BabyBeeRepository repository) {
        Log.d(TAG, "MainActivityViewModel: ");
        this.repository = repository;
    }

    public LiveData<List<NotesAct>> getLastNotesData() {
        Log.d(TAG, "getLastNotesData: ");
        lastFiveNotesAct = repository.getLastFiveNotesAct();
        return lastFiveNotesAct;
    }

    public LiveData<List<SleepAct>> getLastSleepData() {
        Log.d(TAG, "getLastSleepData: ");
        lastFiveSleepAct = repository.getLastFiveSleepAct();
        return lastFiveSleepAct;

    }

    public LiveData<List<PumpingAct>> getLastPumpingData() {
        Log.d(TAG, "getLastPumpingData: ");
        lastFivePumpingAct = repository.getLastFivePumpingAct();
        return lastFivePumpingAct;
    }

    public LiveData<List<DiaperAct>> getLastDiaperData() {
        Log.d(TAG, "getLastDiaperData: ");
        lastFiveDiaperAct = repository.getLastFiveDiaperAct();
        return lastFiveDiaperAct;
    }

    public LiveData<List<FeedAct>> getLastFeedData() {
        Log.d(TAG, "getLastFeedData: ");
        lastFiveFeedAct = repository.getLastFiveFeedAct();
        return lastFiveFeedAct;
    }

    /**
     * The single-record getters and the rest below keep no field and hand back the repository's
     * LiveData directly.
     */
    public LiveData<FeedAct> getLastFeedRecord(){
        return repository.getLastFeed();
    }

    public LiveData<DiaperAct> getLastDiaperRecord(){
        return repository.getLastDiaper();
    }

    public LiveData<SleepAct> getLastSleepRecord(){
        return repository.getLastSleep();
    }

    public LiveData<List<FeedAct>> getFeedData(){
        return repository.getFeedData();
    }

    public LiveData<Baby> getBabyRecord() {
        return repository.getBabyData();
    }

    /**
     * Both calls return nothing here; what the repository does with the Baby, including on which
     * thread, is left to it.
     */
    public void updateBabyRecord(Baby baby){
        repository.updateBabyData(baby);
    }

    public void saveBabyRecord(Baby baby){
        repository.saveBabyData(baby);
    }

    public LiveData<List<Baby>> getBabiesData(){
        return repository.getBabiesData();
    }
}
