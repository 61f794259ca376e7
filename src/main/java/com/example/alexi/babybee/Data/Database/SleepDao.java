/*
 * Declares Room's access to the `sleep` table: one insert that replaces a conflicting row, plus
 * LiveData queries for the newest row by id, the newest row by start, the last five by start
 * descending, and every row by start ascending.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.SleepAct;

import java.util.List;

@Dao
public interface SleepDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertSleepRecord(SleepAct sleepAct);

    @Query("SELECT * FROM sleep ORDER BY id DESC LIMIT 1")
    public LiveData<SleepAct> getSleep();

    @Query("SELECT * FROM sleep ORDER BY start DESC LIMIT 1")
    public LiveData<SleepAct> getLastSleep();

    @Query("SELECT * FROM sleep ORDER BY start DESC LIMIT 5")
    public LiveData<List<SleepAct>> getLastFiveSleep();

    @Query("SELECT * FROM sleep ORDER BY start")
    public LiveData<List<SleepAct>> getSleepList();
}
