/*
 * Single point through which callers read and write baby and activity records, wrapping one DAO
 * per record type. Reads hand back the DAO's LiveData as is, so callers observe results instead of
 * waiting for them. Writes are queued on the disk I/O executor and return at once. One instance is
 * built by getInstance from DAOs and executors the caller supplies, and later getInstance calls
 * share it.
 */
package com.example.alexi.babybee.Data;

import android.arch.lifecycle.LiveData;
import android.util.Log;

import com.example.alexi.babybee.Data.Database.BabyDao;
import com.example.alexi.babybee.Data.Database.DiaperDao;
import com.example.alexi.babybee.Data.Database.FeedDao;
import com.example.alexi.babybee.Data.Database.MedicationDao;
import com.example.alexi.babybee.Data.Database.NotesDao;
import com.example.alexi.babybee.Data.Database.PumpingDao;
import com.example.alexi.babybee.Data.Database.SleepDao;
import com.example.alexi.babybee.Data.Database.SymptomDao;
import com.example.alexi.babybee.Data.Database.TemperatureDao;
import com.example.alexi.babybee.Models.Baby;
import com.example.alexi.babybee.Models.DiaperAct;
import com.example.alexi.babybee.Models.FeedAct;
import com.example.alexi.babybee.Models.MedicationAct;
import com.example.alexi.babybee.Models.NotesAct;
import com.example.alexi.babybee.Models.PumpingAct;
import com.example.alexi.babybee.Models.SleepAct;
import com.example.alexi.babybee.Models.SymptomAct;
import com.example.alexi.babybee.Models.TemperatureAct;
import com.example.alexi.babybee.Utils.ApplicationExecutors;

import java.util.List;

public class BabyBeeRepository {

    private static final String TAG = "BabyBeeRepository";
    /**
     * Source of the diskIO executor that every save and update method runs its DAO call on; no
     * read method uses it.
     */
    private final ApplicationExecutors executors;

    // Database variables
    private static final Object LOCK = new Object();
    /**
     * One DAO per table, set only in the constructor and kept for the life of the instance.
     */
    private final BabyDao babyDao;
    private final SleepDao sleepDao;
    private final DiaperDao diaperDao;
    private final MedicationDao medicationDao;
    private final NotesDao notesDao;
    private final PumpingDao pumpingDao;
    private final FeedDao feedDao;
    private final SymptomDao symptomDao;
    private final TemperatureDao temperatureDao;
    /**
     * Set on the first getInstance call and never cleared or replaced afterwards.
     */
    private static BabyBeeRepository INSTANCE;

    /**
     * Public, so code can also build separate instances that bypass INSTANCE; note the argument
     * order differs from getInstance, which puts executors last.
     */
    public BabyBeeRepository(ApplicationExecutors executors, BabyDao babyDao, SleepDao sleepDao,
                             DiaperDao diaperDao, MedicationDao medicationDao, NotesDao notesDao,
                             PumpingDao pumpingDao, FeedDao feedDao, SymptomDao symptomDao,
                             TemperatureDao temperatureDao) {

        Log.d(TAG, "BabyBeeRepository: ");
        this.executors = executors;
        this.babyDao = babyDao;
        this.sleepDao = sleepDao;
        this.diaperDao = diaperDao;
        this.medicationDao = medicationDao;
        this.notesDao = notesDao;
        this.pumpingDao = pumpingDao;
        this.feedDao = feedDao;
        this.symptomDao = symptomDao;
        this.temperatureDao = temperatureDao;
    }

    /**
     * Builds the repository only while INSTANCE is null; once it exists, every later call returns
     * it and ignores its arguments, so DAOs passed on a second call are never used. The method is
     * synchronized on the class, so two concurrent first calls cannot both build one.
     */
    public synchronized static BabyBeeRepository getInstance(BabyDao babyDao,
                                                             SleepDao sleepDao,
                                                             DiaperDao diaperDao,
                                                             MedicationDao medicationDao,
                                                             NotesDao notesDao,
                                                             PumpingDao pumpingDao,
                                                             FeedDao feedDao,
                                                             SymptomDao symptomDao,
                                                             TemperatureDao temperatureDao,
                                                             ApplicationExecutors executors){
        Log.d(TAG, "getInstance: ");
        if(INSTANCE == null) {
            synchronized (LOCK){
                INSTANCE = new BabyBeeRepository(executors, babyDao, sleepDao, diaperDao,
                        medicationDao, notesDao, pumpingDao, feedDao, symptomDao, temperatureDao);
            }
        }
        return INSTANCE;
    }

    /*
    BABY DATA METHODS
     */

    public LiveData<Baby> getBabyData(){
        // Passes the DAO's LiveData through unchanged; which baby it holds is decided by the DAO
        // query.
        return babyDao.getBaby();
    }

    public LiveData<List<Baby>> getBabiesData(){
        return babyDao.getBabies();
    }

    public void saveBabyData(Baby babyData){
        // The insert runs on the disk executor, so this returns before the row is written, and an
        // exception from the insert is thrown on that thread and never reaches the caller.
        executors.diskIO().execute(() -> {
            babyDao.insertBabyRecord(babyData);
        });
    }

    public void updateBabyData(Baby babyData){
        // Queued like saveBabyData, so a read made right after this call may still show the old
        // values.
        executors.diskIO().execute(() -> {
            babyDao.updateBabyRecord(babyData);
        });
    }

    /*
    SLEEP ACTIVITY DATA METHODS
     */

    public LiveData<List<SleepAct>> getSleepData(){
        Log.d(TAG, "getSleepData: ");
        // Full sleep list; getLastFiveSleepAct gives the short list, both taken straight from the
        // DAO.
        return sleepDao.getSleepList();
    }

    public void saveSleepData(SleepAct sleep){
        Log.d(TAG, "saveSleepData: ");
        // Only the insert is queued; the log line above still runs on the caller's thread.
        executors.diskIO().execute(() -> {
            sleepDao.insertSleepRecord(sleep);
        });
    }

    public LiveData<List<SleepAct>> getLastFiveSleepAct(){
        Log.d(TAG, "getLastFiveSleepAct: ");
        // The limit of five and the ordering live in the DAO query, not here.
        return sleepDao.getLastFiveSleep();
    }

    /*
    DIAPER ACTIVITY DATA METHODS
     */

    public LiveData<List<DiaperAct>> getDiaperData(){
        return diaperDao.getDiaperList();
    }

    public void saveDiaperData(DiaperAct diaper){
        // Same queued insert as saveSleepData; the caller cannot tell when it finishes.
        executors.diskIO().execute(() -> {
            diaperDao.insertDiaperRecord(diaper);
        });
    }

    public LiveData<List<DiaperAct>> getLastFiveDiaperAct(){
        // Like the other getLastFive methods, this relies on the DAO for both the count and the
        // order.
        return diaperDao.getLastFiveDiaper();
    }

    /*
    MEDICATION ACTIVITY DATA METHODS
     */

    public LiveData<List<MedicationAct>> getMedicationData(){
        return medicationDao.getMedicationList();
    }

    public void saveMedicationData(MedicationAct medication){
        // Queued insert, as for the other activity types.
        executors.diskIO().execute(() -> {
            medicationDao.insertMedicationRecord(medication);
        });
    }

    public LiveData<List<MedicationAct>> getLastFiveMedicationAct(){
        return medicationDao.getLastFiveMedication();
    }

    /*
    NOTES ACTIVITY DATA METHODS
     */

    public LiveData<List<NotesAct>> getNotesData(){
        return notesDao.getNotesList();
    }

    public void saveNotesData(NotesAct notes){
        executors.diskIO().execute(() -> {
            notesDao.insertNotesRecord(notes);
        });
    }

    public LiveData<List<NotesAct>> getLastFiveNotesAct(){
        return notesDao.getLastFiveNotes();
    }

    /*
    PUMPING ACTIVITY DATA METHODS
     */

    public LiveData<List<PumpingAct>> getPumpingData(){
        return pumpingDao.getPumpingList();
    }

    public void savePumpingData(PumpingAct pumping){
        // Queued insert; no return value or callback reports success.
        executors.diskIO().execute(() -> {
            pumpingDao.insertPumpingRecord(pumping);
        });
    }

    public LiveData<List<PumpingAct>> getLastFivePumpingAct(){
        return pumpingDao.getLastFivePumping();
    }

    /*
    FEED ACTIVITY DATA METHODS
     */

    public LiveData<List<FeedAct>> getFeedData(){
        return feedDao.getFeedList();
    }

    public void saveFeedData(FeedAct feed){
        executors.diskIO().execute(() -> {
            feedDao.insertFeedRecord(feed);
        });
    }

    public LiveData<List<FeedAct>> getLastFiveFeedAct(){
        return feedDao.getLastFiveFeed();
    }

    /*
    SYMPTOM ACTIVITY DATA METHODS
     */

    public LiveData<List<SymptomAct>> getSymptomData(){
        return symptomDao.getSymptomList();
    }

    public void saveSymptomData(SymptomAct symptom){
        // Queued insert on the shared disk executor, so it runs in order with the other saves only
        // if that executor is single-threaded.
        executors.diskIO().execute(() -> {
            symptomDao.insertSymptomRecord(symptom);
        });
    }

    public LiveData<List<SymptomAct>> getLastFiveSymptoms(){
        return symptomDao.getLastFiveSymptoms();
    }

    /*
    TEMPERATURE ACTIVITY DATA METHODS
     */

    public LiveData<List<TemperatureAct>> getTemperatureData(){
        return temperatureDao.getTemperatureList();
    }

    public void saveTemperatureData(TemperatureAct temp){
        // Queued insert, same pattern as every save method in this class.
        executors.diskIO().execute(() -> {
            temperatureDao.insertTemperatureRecord(temp);
        });
    }

    public LiveData<List<TemperatureAct>> getLastFiveTemperature(){
        return temperatureDao.getLastFiveTemperature();
    }

    /*
    MISCELLANEOUS METHODS
     */

    public LiveData<FeedAct> getLastFeed(){
        // Returns one record instead of a list, so a caller can observe just the latest feed.
        return feedDao.getLastFeed();
    }

    public LiveData<DiaperAct> getLastDiaper(){
        return diaperDao.getLastDiaper();
    }

    public LiveData<SleepAct> getLastSleep(){
        // As with getLastFeed and getLastDiaper, the value is only available by observing the
        // LiveData, and it may be null before the first result arrives or when the table is empty.
        return sleepDao.getLastSleep();
    }
}
