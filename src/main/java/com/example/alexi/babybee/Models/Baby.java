package com.example.alexi.babybee.Models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "baby")
public class Baby {
    /**
     * With autoGenerate, an id of 0 marks a row as new. There is no setter, so an id comes only
     * through the full constructor.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private Date dateOfBirth;
    private String imgPath;
    private Date insertedAt;

    public Baby(int id, String name, Date dateOfBirth, String imgPath, Date insertedAt) {
        this.id = id;
        this.name = name;
        this.dateOfBirth = dateOfBirth;
        this.imgPath = imgPath;
        this.insertedAt = insertedAt;
    }

    /**
     * Lets the UI create an empty baby and fill it with setters; id stays 0, which autoGenerate
     * treats as unset.
     */
    @Ignore
    public Baby() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Date getInsertedAt() {
        return insertedAt;
    }

    public void setInsertedAt(Date insertedAt) {
        this.insertedAt = insertedAt;
    }
}
