/*
 * Declares the baby-table operations returned by the database's babyDao accessor: a replacing
 * insert, an update, and two observable reads.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.example.alexi.babybee.Models.Baby;

import java.util.List;

@Dao
public interface BabyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBabyRecord(Baby baby);

    @Update
    void updateBabyRecord(Baby baby);

    @Query("SELECT * FROM baby ORDER BY insertedAt")
    LiveData<List<Baby>> getBabies();

    /**
     * The highest id is treated as the latest baby. The LiveData value is null while the table is
     * empty.
     */
    @Query("SELECT * FROM baby ORDER BY id DESC LIMIT 1")
    LiveData<Baby> getBaby();
}
