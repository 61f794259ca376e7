package com.example.alexi.babybee.Data.Database.utils;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * Stores a Date as its milliseconds; null stays null both ways.
 */
public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
