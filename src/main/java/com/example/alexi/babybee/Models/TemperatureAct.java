/*
 * Room entity for one temperature reading, written and read by TemperatureDao_Impl; type 6,
 * subtype 0.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "temperature")
public class TemperatureAct implements BabyActivity {
    private static final int TYPE = 6;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date insertedAt;
    private Date date;
    /**
     * Stored as an int, bound with bindLong and read back with getInt, so a fractional reading
     * cannot be stored as is.
     */
    private int temperature;

    /**
     * The only constructor, which the DAO uses to rebuild each row.
     */
    public TemperatureAct(int id, Date insertedAt, Date date, int temperature) {
        this.id = id;
        this.insertedAt = insertedAt;
        this.date = date;
        this.temperature = temperature;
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

    public int getTemperature() {
        return temperature;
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
