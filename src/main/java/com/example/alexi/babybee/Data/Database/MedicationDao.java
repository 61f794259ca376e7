/*
 * Declares the Room queries over the medication table: the newest row by id, all rows in ascending
 * date order, and the five latest by date, each as LiveData, plus an insert that replaces on
 * conflict.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.MedicationAct;

import java.util.List;

/**
 * DAO interface for data manipulation.
 */

@Dao
public interface MedicationDao {
    /**
     * Chosen by highest id, not by date.
     */
    @Query("SELECT * FROM medication ORDER BY id DESC LIMIT 1")
    LiveData<MedicationAct> getMedication();

    @Query("SELECT * FROM medication ORDER BY date")
    LiveData<List<MedicationAct>> getMedicationList();

    /**
     * Newest first; a table with fewer than five rows yields a shorter list.
     */
    @Query("SELECT * FROM medication ORDER BY date DESC LIMIT 5")
    LiveData<List<MedicationAct>> getLastFiveMedication();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMedicationRecord(MedicationAct medicationAct);
}
