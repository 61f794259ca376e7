/*
 * Declares the symptom-table operations: a replacing insert plus LiveData reads of the highest-id
 * row, of all rows in date order, and of the five latest by date.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.SymptomAct;

import java.util.List;

@Dao
public interface SymptomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSymptomRecord(SymptomAct symptomAct);

    /**
     * Orders by id rather than date, so the result can differ from the first element of
     * getLastFiveSymptoms.
     */
    @Query("SELECT * FROM symptom ORDER BY id DESC LIMIT 1")
    LiveData<SymptomAct> getSymptom();

    @Query("SELECT * FROM symptom ORDER BY date")
    LiveData<List<SymptomAct>> getSymptomList();

    @Query("SELECT * FROM symptom ORDER BY date DESC LIMIT 5")
    LiveData<List<SymptomAct>> getLastFiveSymptoms();
}
