/*
 * Declares Room access to `notes` rows: a replace-on-conflict insert and two LiveData reads
 * ordered by date.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.example.alexi.babybee.Models.NotesAct;

import java.util.List;

@Dao
public interface NotesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotesRecord(NotesAct notesAct);

    @Query("SELECT * FROM notes ORDER BY date")
    LiveData<List<NotesAct>> getNotesList();

    /**
     * The five most recent notes by date, newest first.
     */
    @Query("SELECT * FROM notes ORDER BY date DESC LIMIT 5")
    LiveData<List<NotesAct>> getLastFiveNotes();
}
