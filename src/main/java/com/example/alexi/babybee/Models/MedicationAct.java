/*
 * Room entity for one dose of medication, named in free text; it reports type 8 and subtype 0. Its
 * one constructor takes every field, so Room uses it to read rows, and with no setters a record
 * cannot be changed once built.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "medication")
public class MedicationAct implements BabyActivity {
    private static final int TYPE = 8;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date insertedAt;
    private Date date;
    private String medication;

    public MedicationAct(int id, Date insertedAt, Date date, String medication) {
        this.id = id;
        this.insertedAt = insertedAt;
        this.date = date;
        this.medication = medication;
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

    public String getMedication() {
        return medication;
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
