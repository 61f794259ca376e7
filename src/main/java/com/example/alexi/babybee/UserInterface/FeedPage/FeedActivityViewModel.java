/*
 * Collects the fields of a single FeedAct from the feed screens and passes it to the repository
 * when saveFeedAct is called. Each setter writes straight into that one FeedAct. The constructor
 * needs a repository, so instances come from a factory.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Models.FeedAct;

import java.util.Calendar;
import java.util.Date;

public class FeedActivityViewModel extends ViewModel {
    private static final String TAG = "FeedActivityViewModel";
    private final BabyBeeRepository repository;

    /**
     * One record per view model. It is not replaced after a save, so values set earlier stay in
     * it.
     */
    private FeedAct feedAct = new FeedAct();

    /**
     * Taken when the view model is created, so it holds that moment and not the time of any later
     * call.
     */
    private Calendar c = Calendar.getInstance();

    public FeedActivityViewModel(BabyBeeRepository repository) {
        this.repository = repository;
    }


    public void saveFeedAct() {
        // The insertion time is stamped at save, separate from the user-chosen moment that setDate
        // stores.
        Date d = new Date();
        feedAct.setInsertedAt(d);
        Log.d(TAG, "saveFeedAct: " + feedAct.toString());
        repository.saveFeedData(feedAct);
    }

    public void setSubType(int feedSubType) {
        feedAct.setSubType(feedSubType);
    }

    public void setLeftSideDuration(long leftSideDuration) {
        Log.d(TAG, "setLeftSideDuration: " + String.valueOf(leftSideDuration));
        feedAct.setLeftSideDuration(leftSideDuration);
    }

    public void setRightSideDuration(long rightSideDuration) {
        Log.d(TAG, "setRightSideDuration: " + String.valueOf(rightSideDuration));
        feedAct.setRightSideDuration(rightSideDuration);
    }

    public void setMilkSource(int milkSource) {
        feedAct.setMilkSource(milkSource);
    }

    public void setContainsIngredients(String ingredients) {
        feedAct.setContains(ingredients);
    }

    public void setAmount(double amount) {
        feedAct.setAmount(amount);
    }

    public void setDate(Date d){
        feedAct.setDate(d);
    }

    public Calendar getC() {
        return c;
    }

    public long getLeftSideDuration() {
        return feedAct.getLeftSideDuration();
    }

    public long getRightSideDuration() {
        return feedAct.getRightSideDuration();
    }
}
