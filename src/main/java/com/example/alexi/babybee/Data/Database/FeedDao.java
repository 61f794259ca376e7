/*
 * Declares the Room queries over the feed table, each read handed back as LiveData, plus one
 * insert that overwrites an existing row when a key clashes.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.FeedAct;

import java.util.List;

/**
 * DAO interface for data manipulation.
 */

@Dao
public interface FeedDao {
    /**
     * Picks the newest row by id, which need not be the latest by date.
     */
    @Query("SELECT * FROM feed ORDER BY id DESC LIMIT 1")
    LiveData<FeedAct> getFeed();

    /**
     * Picks the latest row by recorded date. The LiveData holds null while the table is empty.
     */
    @Query("SELECT * FROM feed ORDER BY date DESC LIMIT 1")
    LiveData<FeedAct> getLastFeed();


    @Query("SELECT * FROM feed ORDER BY date")
    LiveData<List<FeedAct>> getFeedList();

    /**
     * Newest first; fewer than five rows give a shorter list.
     */
    @Query("SELECT * FROM feed ORDER BY date DESC LIMIT 5")
    LiveData<List<FeedAct>> getLastFiveFeed();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedRecord(FeedAct feedAct);

}
