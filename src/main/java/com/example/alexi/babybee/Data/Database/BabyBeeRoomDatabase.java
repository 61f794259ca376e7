/*
 * Room database with one table per model class listed in the annotation, at schema version 3, with
 * DateConverter registered for all its DAOs. getInstance builds it once under a lock and returns
 * the shared instance.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;
import android.util.Log;

import com.example.alexi.babybee.Data.Database.utils.DateConverter;
import com.example.alexi.babybee.Models.Baby;
import com.example.alexi.babybee.Models.DiaperAct;
import com.example.alexi.babybee.Models.FeedAct;
import com.example.alexi.babybee.Models.MedicationAct;
import com.example.alexi.babybee.Models.NotesAct;
import com.example.alexi.babybee.Models.PumpingAct;
import com.example.alexi.babybee.Models.SleepAct;
import com.example.alexi.babybee.Models.SymptomAct;
import com.example.alexi.babybee.Models.TemperatureAct;

@Database(entities = {Baby.class, SleepAct.class, DiaperAct.class,
        FeedAct.class, MedicationAct.class, NotesAct.class, PumpingAct.class,
        SymptomAct.class, TemperatureAct.class}, version = 3)
@TypeConverters(DateConverter.class)
public abstract class BabyBeeRoomDatabase extends RoomDatabase {

    // File name Room opens; changing it would open a new, empty database.
    public static final String DB_NAME = "baby_bee";
    private static final String TAG = "BabyBeeRoomDatabase";
    // Lock for thread safety
    private static final Object LOCK = new Object();
    // Single shared instance
    private static volatile BabyBeeRoomDatabase INSTANCE;

    public static BabyBeeRoomDatabase getInstance(Context context){
        Log.d(TAG, "getInstance: ");
        // The lock is taken on every call, not only the first.
        synchronized (LOCK){
            if(INSTANCE == null){
                // The application context keeps the database from holding a short-lived context;
                // with no main-thread allowance, queries must run off the main thread.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        BabyBeeRoomDatabase.class, DB_NAME).build();
            }
        }
        return INSTANCE;
    }

    // Types of Data Access Objects
    public abstract BabyDao babyDao();
    public abstract SleepDao sleepDao();
    public abstract DiaperDao diaperDao();
    public abstract FeedDao feedDao();
    public abstract MedicationDao medicationDao();
    public abstract NotesDao notesDao();
    public abstract PumpingDao pumpingDao();
    public abstract SymptomDao symptomDao();
    public abstract TemperatureDao temperatureDao();

}
