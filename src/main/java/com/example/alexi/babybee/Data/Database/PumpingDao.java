/*
 * Room DAO for the pumping table: one insert that overwrites any row with the same id, and three
 * LiveData reads that Room runs again whenever the table changes.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.PumpingAct;

import java.util.List;

@Dao
public interface PumpingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPumpingRecord(PumpingAct pumpingAct);

    /**
     * Picks the newest row by id, not by date; the LiveData holds null while the table is empty.
     */
    @Query("SELECT * FROM pumping ORDER BY id DESC LIMIT 1")
    LiveData<PumpingAct> getPumping();

    @Query("SELECT * FROM pumping ORDER BY date")
    LiveData<List<PumpingAct>> getPumpingList();

    @Query("SELECT * FROM pumping ORDER BY date DESC LIMIT 5")
    LiveData<List<PumpingAct>> getLastFivePumping();
}
