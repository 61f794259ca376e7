/*
 * Room entity for one sleep span from start to end, with the time it was recorded; the history
 * lists it as type 4, subtype 0.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * A sleep has no date column: its date is its start, which the DAO orders by.
 */
@Entity(tableName = "sleep")
public class SleepAct implements BabyActivity {
    private static final int TYPE = 4;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date start;
    private Date end;
    private Date insertedAt;

    public SleepAct(int id, Date start, Date end, Date insertedAt) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.insertedAt = insertedAt;
    }

    /**
     * For a new sleep: id stays 0, so autoGenerate assigns one on insert.
     */
    @Ignore
    public SleepAct(Date start, Date end, Date insertedAt) {
        this.start = start;
        this.end = end;
        this.insertedAt = insertedAt;
    }

    @Override
    public int getId() {
        return id;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public Date getInsertedAt() {
        return insertedAt;
    }

    /**
     * Returning start lets the history sort a sleep beside other activities by when it began.
     */
    @Override
    public Date getDate() {
        return start;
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
