/*
 * Room entity for one pumping session, with a duration and an int amount for each side, reported
 * to the history as type 3 with subtype 0. It has setters for every field except id, so a form can
 * start from the empty constructor and fill everything in before insert.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * The side durations are Dates whose time is the duration in milliseconds.
 */
@Entity(tableName = "pumping")
public class PumpingAct implements BabyActivity {
    private static final int TYPE = 3;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date insertedAt;
    private Date date;
    /**
     * A 90-second side is new Date(90000), so getTime() gives the length back in milliseconds.
     */
    private Date leftDuration;
    private Date rightDuration;
    /**
     * Holds whole numbers only; no unit is set here.
     */
    private int leftAmount;
    private int rightAmount;

    public PumpingAct(int id, Date insertedAt, Date date, Date leftDuration, Date rightDuration,
                      int leftAmount, int rightAmount) {
        this.id = id;
        this.insertedAt = insertedAt;
        this.date = date;
        this.leftDuration = leftDuration;
        this.rightDuration = rightDuration;
        this.leftAmount = leftAmount;
        this.rightAmount = rightAmount;
    }

    /**
     * id stays 0 here, the value autoGenerate treats as unset.
     */
    @Ignore
    public PumpingAct() {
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

    public Date getLeftDuration() {
        return leftDuration;
    }

    public void setLeftDuration(Date leftDuration) {
        this.leftDuration = leftDuration;
    }

    public Date getRightDuration() {
        return rightDuration;
    }

    public void setRightDuration(Date rightDuration) {
        this.rightDuration = rightDuration;
    }

    public int getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(int leftAmount) {
        this.leftAmount = leftAmount;
    }

    public int getRightAmount() {
        return rightAmount;
    }

    public void setRightAmount(int rightAmount) {
        this.rightAmount = rightAmount;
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
