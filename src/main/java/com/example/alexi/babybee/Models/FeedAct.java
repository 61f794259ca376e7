/*
 * Room entity for one feeding of any kind, all held in a single table with the kind in subType.
 * Unlike the other activity models here, its getSUBTYPE returns a stored value, so the history can
 * tell breast, bottle and solid feeds apart under the one type code 1.
 */
package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * subType: 0 breast, 1 bottle, 2 solids. milkSource: 0 breast milk, 1 formula. Side durations
 * are milliseconds.
 */
@Entity(tableName = "feed")
public class FeedAct implements BabyActivity {
    private static final int TYPE = 1;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private Date insertedAt;
    private Date date;
    private int subType;
    private int milkSource;
    /**
     * Holds milliseconds per breast side as a long, so a 10-minute side is 600000.
     */
    private long leftSideDuration;
    private long rightSideDuration;
    private String contains;
    /**
     * Stored as a double, so fractional quantities are kept; no unit is set here.
     */
    private double amount;

    public FeedAct(int id, Date insertedAt, Date date, int subType, int milkSource,
                   long leftSideDuration, long rightSideDuration, String contains, double amount) {
        this.id = id;
        this.insertedAt = insertedAt;
        this.date = date;
        this.subType = subType;
        this.milkSource = milkSource;
        this.leftSideDuration = leftSideDuration;
        this.rightSideDuration = rightSideDuration;
        this.contains = contains;
        this.amount = amount;
    }

    /**
     * Starting point for a new feed filled in with setters; id stays 0 until the database assigns
     * one.
     */
    @Ignore
    public FeedAct() {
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

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getMilkSource() {
        return milkSource;
    }

    public void setMilkSource(int milkSource) {
        this.milkSource = milkSource;
    }

    public long getLeftSideDuration() {
        return leftSideDuration;
    }

    public void setLeftSideDuration(long leftSideDuration) {
        this.leftSideDuration = leftSideDuration;
    }

    public long getRightSideDuration() {
        return rightSideDuration;
    }

    public void setRightSideDuration(long rightSideDuration) {
        this.rightSideDuration = rightSideDuration;
    }

    public String getContains() {
        return contains;
    }

    public void setContains(String contains) {
        this.contains = contains;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public int getTYPE() {
        return TYPE;
    }

    /**
     * Returns the stored subType, so a bottle feed (1) is listed as type 1, subtype 1.
     */
    @Override
    public int getSUBTYPE() {
        return subType;
    }
}
