/*
 * Declares Room access to `diaper` rows: a replace-on-conflict insert and three LiveData reads
 * ordered by the record's date.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.DiaperAct;

import java.util.List;

@Dao
public interface DiaperDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDiaperRecord(DiaperAct diaperAct);

    @Query("SELECT * FROM diaper ORDER BY date")
    LiveData<List<DiaperAct>> getDiaperList();

    /**
     * Newest five by date, newest first; fewer rows return all of them.
     */
    @Query("SELECT * FROM diaper ORDER BY date DESC LIMIT 5")
    LiveData<List<DiaperAct>> getLastFiveDiaper();

    /**
     * Latest single record by date.
     */
    @Query("SELECT * FROM diaper ORDER BY date DESC LIMIT 1")
    LiveData<DiaperAct> getLastDiaper();
}
