/*
 * Room entity for one observed symptom, stored as an int code with its event and insertion times;
 * type 5, subtype 0. Its single constructor takes every field, so Room uses it to read rows, and
 * with no setters a record is fixed once built.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "symptom")
public class SymptomAct implements BabyActivity {
    private static final int TYPE = 5;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date insertedAt;
    private Date date;
    private int symptom;

    public SymptomAct(int id, Date insertedAt, Date date, int symptom) {
        this.id = id;
        this.insertedAt = insertedAt;
        this.date = date;
        this.symptom = symptom;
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

    public int getSymptom() {
        return symptom;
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
