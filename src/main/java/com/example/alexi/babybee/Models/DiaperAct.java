/*
 * Room entity for one diaper change: when it happened, when it was recorded, and three small int
 * codes for its state, color and size. As a BabyActivity it reports type 2 and always subtype 0,
 * so the history treats every diaper alike.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * status: 0 dry, 1 poppy, 2 wet, 3 wet and poppy. color: 0 green, 1 yellow, 2 brown, 3 black,
 * 4 red, 5 grey. size: 1 to 6.
 */
@Entity(tableName = "diaper")
public class DiaperAct implements BabyActivity {
    private static final int TYPE = 2;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date insertedAt;
    private Date date;
    /**
     * The codes are plain ints and nothing here checks their range, so callers must keep to the
     * listed values.
     */
    private int status;
    private int color;
    private int size;

    public DiaperAct(int id, Date insertedAt, Date date, int status, int color, int size) {
        this.id = id;
        this.insertedAt = insertedAt;
        this.date = date;
        this.status = status;
        this.color = color;
        this.size = size;
    }

    /**
     * Lets a form start empty and fill fields with setters; id stays 0, which autoGenerate treats
     * as not yet assigned.
     */
    @Ignore
    public DiaperAct() {
    }

    @Override
    public int getId() {
        return id;
    }

    public Date getInsertedAt() {
        return insertedAt;
    }

    public void setInsertedAt(Date insertedAt) {
        this.insertedAt = insertedAt;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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
