/*
 * Room entity for a free-text note with its event and insertion times, listed in the history as
 * type 7 with subtype 0.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "notes")
public class NotesAct implements BabyActivity {
    private static final int TYPE = 7;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date insertedAt;
    private Date date;
    private String note;

    public NotesAct(int id, Date insertedAt, Date date, String note) {
        this.id = id;
        this.insertedAt = insertedAt;
        this.date = date;
        this.note = note;
    }

    /**
     * Leaves id at 0, which autoGenerate treats as unset, so inserting the note assigns a new id.
     */
    @Ignore
    public NotesAct(Date insertedAt, Date date, String note) {
        this.insertedAt = insertedAt;
        this.date = date;
        this.note = note;
    }

    @Override
    public int getId() {
        return id;
    }

    public Date getInsertedAt() {
        return insertedAt;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    @Override
    public int getTYPE() {
        return TYPE;
    }

    @Override
    public int getSUBTYPE() {
        return 0;
    }
}
