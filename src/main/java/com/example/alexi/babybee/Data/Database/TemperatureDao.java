/*
 * Declares the temperature-table operations: a replacing insert plus LiveData reads of the
 * highest-id row, of all rows in date order, and of the five latest by date.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.TemperatureAct;

import java.util.List;

@Dao
public interface TemperatureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTemperatureRecord(TemperatureAct temperatureAct);

    /**
     * Orders by id rather than date, so the result can differ from the first element of
     * getLastFiveTemperature.
     */
    @Query("SELECT * FROM temperature ORDER BY id DESC LIMIT 1")
    LiveData<TemperatureAct> getTemperature();

    @Query("SELECT * FROM temperature ORDER BY date")
    LiveData<List<TemperatureAct>> getTemperatureList();

    @Query("SELECT * FROM temperature ORDER BY date DESC LIMIT 5")
    LiveData<List<TemperatureAct>> getLastFiveTemperature();
}
