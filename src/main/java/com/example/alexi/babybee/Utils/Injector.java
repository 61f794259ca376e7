package com.example.alexi.babybee.Utils;

import android.content.Context;
import android.util.Log;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Data.Database.BabyBeeRoomDatabase;
import com.example.alexi.babybee.UserInterface.BabyCreationPage.CreatingBabyViewModelFactory;
import com.example.alexi.babybee.UserInterface.DiaperPage.DiaperViewModelFactory;
import com.example.alexi.babybee.UserInterface.FeedPage.FeedViewModelFactory;
import com.example.alexi.babybee.UserInterface.MainPage.MainViewModelFactory;
import com.example.alexi.babybee.UserInterface.MedicationPage.MedicationViewModelFactory;
import com.example.alexi.babybee.UserInterface.NotesPage.NotesViewModelFactory;
import com.example.alexi.babybee.UserInterface.PumpingPage.PumpingViewModelFactory;
import com.example.alexi.babybee.UserInterface.SleepPage.SleepViewModelFactory;
import com.example.alexi.babybee.UserInterface.SymptomPage.SymptomViewModelFactory;
import com.example.alexi.babybee.UserInterface.TemperaturePage.TemperatureViewModelFactory;

/**
 * Static wiring point. Every screen gets its view model factory here, and each factory wraps the
 * repository returned by BabyBeeRepository.getInstance.
 */
public class Injector {
    private static final String TAG = "Injector";
    /**
     * HELPER METHOD
     * Creates or gets an instance of the Repository
     *
     * @param context belongs to the application
     * @return the instance of the Repository instance
     */
    private static BabyBeeRepository provideRepository(Context context) {
        Log.d(TAG, "provideRepository: ");
        // The application context goes to the database even when a caller passes an Activity, so
        // the database never keeps a reference to a screen that may be destroyed.
        BabyBeeRoomDatabase db = BabyBeeRoomDatabase.getInstance(context.getApplicationContext());
        ApplicationExecutors executors = ApplicationExecutors.getInstance();
        // These arguments are positional. Their order must match the parameter order of
        // BabyBeeRepository.getInstance.
        return BabyBeeRepository.getInstance(
                db.babyDao(),
                db.sleepDao(),
                db.diaperDao(),
                db.medicationDao(),
                db.notesDao(),
                db.pumpingDao(),
                db.feedDao(),
                db.symptomDao(),
                db.temperatureDao(),
                executors);
    }

    /**
     * Injects a MainViewModelFactory that initializes a MainViewModel with the repository
     *
     * @param context of application
     * @return MainViewModelFactory with the repository instance
     */
    public static MainViewModelFactory provideMainViewModelFactory(Context context){
        Log.d(TAG, "provideMainViewModelFactory: ");
        // Any Context may be passed here, because only its application context reaches the
        // database.
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        // Each call builds a new factory. The view model provider uses it only when the activity
        // has no view model of that type yet.
        return new MainViewModelFactory(repository);
    }


    /**
     * Injects NotesViewModelFactory instance
     * @param context of application
     * @return NotesViewModelFactory with the repository instance
     */
    public static NotesViewModelFactory provideNotesViewModelFactory(Context context) {
        Log.d(TAG, "provideNotesViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new NotesViewModelFactory(repository);
    }


    /**
     * Injects SleepViewModelFactory instance
     * @param context of application
     * @return SleepViewModelFactory with the repository instance
     */
    public static SleepViewModelFactory provideSleepViewModelFactory(Context context) {
        Log.d(TAG, "provideSleepViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new SleepViewModelFactory(repository);
    }


    /**
     * Injects TemperatureViewModelFactory instance
     * @param context of application
     * @return TemperatureViewModelFactory with the repository instance
     */
    public static TemperatureViewModelFactory provideTemperatureViewModelFactory(Context context) {
        Log.d(TAG, "provideTemperatureViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new TemperatureViewModelFactory(repository);
    }


    /**
     * Injects MedicationViewModelFactory
     * @param context of application
     * @return MedicationViewModelFactory with the repository instance
     */
    public static MedicationViewModelFactory provideMedicationViewModelFactory(Context context) {
        Log.d(TAG, "provideMedicationViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new MedicationViewModelFactory(repository);
    }

    /**
     * Injects PumpingViewModelFactory instance
     * @param context of application
     * @return PumpingViewModelFactory with the repository instance
     */
    public static PumpingViewModelFactory providePumpingViewModelFactory(Context context) {
        Log.d(TAG, "providePumpingViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new PumpingViewModelFactory(repository);
    }


    /**
     * Injects DiaperViewModelFactory instance
     * @param context of application
     * @return DiaperViewModelFactory with the repository instance
     */
    public static DiaperViewModelFactory provideDiaperViewModelFactory(Context context) {
        Log.d(TAG, "provideDiaperViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new DiaperViewModelFactory(repository);
    }


    /**
     * Injects SymptomViewModelFactory instance
     * @param context of application
     * @return SymptomViewModelFactory with the repository instance
     */
    public static SymptomViewModelFactory provideSymptomViewModelFactory(Context context) {
        Log.d(TAG, "provideSymptomViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        // SymptomActivity calls this on every onCreate, including after rotation. The new factory
        // is then ignored if a view model already exists.
        return new SymptomViewModelFactory(repository);
    }


    /**
     * Injects FeedViewModelFactory instance
     * @param context of application
     * @return FeedViewModelFactory with the repository instance
     */
    public static FeedViewModelFactory provideFeedViewModelFactory(Context context) {
        Log.d(TAG, "provideFeedViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new FeedViewModelFactory(repository);
    }


    /**
     * Injects CreatingBabyViewModelFactory instance
     * @param context of application
     * @return CreatingBabyViewModelFactory with the repository instance
     */
    public static CreatingBabyViewModelFactory provideCreatingBabyViewModelFactory(Context context) {
        Log.d(TAG, "provideCreatingBabyViewModelFactory: ");
        BabyBeeRepository repository = provideRepository(context.getApplicationContext());
        return new CreatingBabyViewModelFactory(repository);
    }


}
