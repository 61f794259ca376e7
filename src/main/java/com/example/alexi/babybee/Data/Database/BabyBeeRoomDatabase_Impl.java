/*
 * Defines the on-disk schema for the baby, sleep, diaper, feed, medication, notes, pumping,
 * symptom and temperature tables, and hands out the DAOs that work on them. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops and checks the tables, then passes it as
 * the callback to the helper factory from the configuration. When the file opens, the delegate
 * stores the connection in mDatabase and starts the invalidation tracker, whose table list decides
 * which writes reach observers. Each DAO accessor builds its implementation once, on first use,
 * and every DAO shares this database instance. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for the abstract BabyBeeRoomDatabase, which callers reach through the
 * accessors at the end of this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class BabyBeeRoomDatabase_Impl extends BabyBeeRoomDatabase {
  // Each DAO field starts null and is set at most once by its accessor. volatile means a thread
  // that reads a non-null reference outside the lock also sees a fully built object. All nine
  // fields follow this pattern.
  private volatile BabyDao _babyDao;

  private volatile SleepDao _sleepDao;

  private volatile DiaperDao _diaperDao;

  private volatile FeedDao _feedDao;

  private volatile MedicationDao _medicationDao;

  private volatile NotesDao _notesDao;

  private volatile PumpingDao _pumpingDao;

  private volatile SymptomDao _symptomDao;

  private volatile TemperatureDao _temperatureDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to Delegate is the schema version. The hash string given as the last argument
    // must equal the one written into room_master_table, so that a later open recognises the
    // file's schema as this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run on a file that already has the table without
        // failing. Each column's type, NOT NULL flag and key must match what validateMigration
        // expects for that table, or a migrated file will fail the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `baby` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `dateOfBirth` INTEGER, `imgPath` TEXT, `insertedAt` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` INTEGER, `end` INTEGER, `insertedAt` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedAt` INTEGER, `date` INTEGER, `status` INTEGER NOT NULL, `color` INTEGER NOT NULL, `size` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedAt` INTEGER, `date` INTEGER, `subType` INTEGER NOT NULL, `milkSource` INTEGER NOT NULL, `leftSideDuration` INTEGER NOT NULL, `rightSideDuration` INTEGER NOT NULL, `contains` TEXT, `amount` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medication` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedAt` INTEGER, `date` INTEGER, `medication` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedAt` INTEGER, `date` INTEGER, `note` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pumping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedAt` INTEGER, `date` INTEGER, `leftDuration` INTEGER, `rightDuration` INTEGER, `leftAmount` INTEGER NOT NULL, `rightAmount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `symptom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedAt` INTEGER, `date` INTEGER, `symptom` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertedAt` INTEGER, `date` INTEGER, `temperature` INTEGER NOT NULL)");
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding a second one, so recreating the tables always leaves exactly one
        // stored hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0688d434dab5089c4526ed154a50ad95\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the nine entity tables. room_master_table stays, and createAllTables
        // overwrites its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `baby`");
        _db.execSQL("DROP TABLE IF EXISTS `sleep`");
        _db.execSQL("DROP TABLE IF EXISTS `diaper`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `medication`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `pumping`");
        _db.execSQL("DROP TABLE IF EXISTS `symptom`");
        _db.execSQL("DROP TABLE IF EXISTS `temperature`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check skips the loop when there is no callback list. Each registered callback
        // gets onCreate in list order, with the new connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before any callback runs, so code they
        // trigger can already reach the open connection through this instance.
        mDatabase = _db;
        // Starts change tracking on this connection, so observable queries such as
        // BabyDao.getBabies learn when a listed table changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, this builds the expected TableInfo and compares it with TableInfo.read
        // on the real file. The first mismatch throws, so tables later in this order are not
        // checked. In Column(name, type, notNull, primaryKeyPosition), id is NOT NULL at key
        // position 1, and a position of 0 marks a column outside the primary key. The HashMap
        // capacity matches the column count, here 5.
        final HashMap<String, TableInfo.Column> _columnsBaby = new HashMap<String, TableInfo.Column>(5);
        _columnsBaby.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBaby.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBaby.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "INTEGER", false, 0));
        _columnsBaby.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0));
        _columnsBaby.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        // No foreign keys or indices are expected, so both sets are empty. An index added to the
        // file would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaby = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaby = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaby = new TableInfo("baby", _columnsBaby, _foreignKeysBaby, _indicesBaby);
        final TableInfo _existingBaby = TableInfo.read(_db, "baby");
        // equals compares name, columns, foreign keys and indices. The message prints both sides
        // to show where they differ. For example, a baby table whose name column were NOT NULL
        // would differ only in that column's notNull flag, and opening would stop here.
        if (! _infoBaby.equals(_existingBaby)) {
          throw new IllegalStateException("Migration didn't properly handle baby(com.example.alexi.babybee.Models.Baby).\n"
                  + " Expected:\n" + _infoBaby + "\n"
                  + " Found:\n" + _existingBaby);
        }
        // In sleep only id is NOT NULL, so every other Column passes notNull false, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSleep = new HashMap<String, TableInfo.Column>(4);
        _columnsSleep.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSleep.put("start", new TableInfo.Column("start", "INTEGER", false, 0));
        _columnsSleep.put("end", new TableInfo.Column("end", "INTEGER", false, 0));
        _columnsSleep.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleep = new TableInfo("sleep", _columnsSleep, _foreignKeysSleep, _indicesSleep);
        final TableInfo _existingSleep = TableInfo.read(_db, "sleep");
        if (! _infoSleep.equals(_existingSleep)) {
          throw new IllegalStateException("Migration didn't properly handle sleep(com.example.alexi.babybee.Models.SleepAct).\n"
                  + " Expected:\n" + _infoSleep + "\n"
                  + " Found:\n" + _existingSleep);
        }
        final HashMap<String, TableInfo.Column> _columnsDiaper = new HashMap<String, TableInfo.Column>(6);
        _columnsDiaper.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiaper.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsDiaper.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        // status, color and size are NOT NULL here, as in the diaper CREATE statement. Changing
        // one side without the other breaks validation.
        _columnsDiaper.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDiaper.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        _columnsDiaper.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaper = new TableInfo("diaper", _columnsDiaper, _foreignKeysDiaper, _indicesDiaper);
        final TableInfo _existingDiaper = TableInfo.read(_db, "diaper");
        if (! _infoDiaper.equals(_existingDiaper)) {
          throw new IllegalStateException("Migration didn't properly handle diaper(com.example.alexi.babybee.Models.DiaperAct).\n"
                  + " Expected:\n" + _infoDiaper + "\n"
                  + " Found:\n" + _existingDiaper);
        }
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(9);
        _columnsFeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeed.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsFeed.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsFeed.put("subType", new TableInfo.Column("subType", "INTEGER", true, 0));
        _columnsFeed.put("milkSource", new TableInfo.Column("milkSource", "INTEGER", true, 0));
        _columnsFeed.put("leftSideDuration", new TableInfo.Column("leftSideDuration", "INTEGER", true, 0));
        _columnsFeed.put("rightSideDuration", new TableInfo.Column("rightSideDuration", "INTEGER", true, 0));
        _columnsFeed.put("contains", new TableInfo.Column("contains", "TEXT", false, 0));
        // amount is the only REAL column in the schema. Its type string must stay REAL to match
        // createAllTables.
        _columnsFeed.put("amount", new TableInfo.Column("amount", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          throw new IllegalStateException("Migration didn't properly handle feed(com.example.alexi.babybee.Models.FeedAct).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsMedication = new HashMap<String, TableInfo.Column>(4);
        _columnsMedication.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMedication.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsMedication.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsMedication.put("medication", new TableInfo.Column("medication", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedication = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedication = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedication = new TableInfo("medication", _columnsMedication, _foreignKeysMedication, _indicesMedication);
        final TableInfo _existingMedication = TableInfo.read(_db, "medication");
        if (! _infoMedication.equals(_existingMedication)) {
          throw new IllegalStateException("Migration didn't properly handle medication(com.example.alexi.babybee.Models.MedicationAct).\n"
                  + " Expected:\n" + _infoMedication + "\n"
                  + " Found:\n" + _existingMedication);
        }
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(4);
        _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotes.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsNotes.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsNotes.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (! _infoNotes.equals(_existingNotes)) {
          throw new IllegalStateException("Migration didn't properly handle notes(com.example.alexi.babybee.Models.NotesAct).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        final HashMap<String, TableInfo.Column> _columnsPumping = new HashMap<String, TableInfo.Column>(7);
        _columnsPumping.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPumping.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsPumping.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        // Unlike leftAmount and rightAmount, the two duration columns are nullable, in line with
        // the pumping CREATE statement.
        _columnsPumping.put("leftDuration", new TableInfo.Column("leftDuration", "INTEGER", false, 0));
        _columnsPumping.put("rightDuration", new TableInfo.Column("rightDuration", "INTEGER", false, 0));
        _columnsPumping.put("leftAmount", new TableInfo.Column("leftAmount", "INTEGER", true, 0));
        _columnsPumping.put("rightAmount", new TableInfo.Column("rightAmount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPumping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPumping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPumping = new TableInfo("pumping", _columnsPumping, _foreignKeysPumping, _indicesPumping);
        final TableInfo _existingPumping = TableInfo.read(_db, "pumping");
        if (! _infoPumping.equals(_existingPumping)) {
          throw new IllegalStateException("Migration didn't properly handle pumping(com.example.alexi.babybee.Models.PumpingAct).\n"
                  + " Expected:\n" + _infoPumping + "\n"
                  + " Found:\n" + _existingPumping);
        }
        final HashMap<String, TableInfo.Column> _columnsSymptom = new HashMap<String, TableInfo.Column>(4);
        _columnsSymptom.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSymptom.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsSymptom.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsSymptom.put("symptom", new TableInfo.Column("symptom", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSymptom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSymptom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSymptom = new TableInfo("symptom", _columnsSymptom, _foreignKeysSymptom, _indicesSymptom);
        final TableInfo _existingSymptom = TableInfo.read(_db, "symptom");
        if (! _infoSymptom.equals(_existingSymptom)) {
          throw new IllegalStateException("Migration didn't properly handle symptom(com.example.alexi.babybee.Models.SymptomAct).\n"
                  + " Expected:\n" + _infoSymptom + "\n"
                  + " Found:\n" + _existingSymptom);
        }
        final HashMap<String, TableInfo.Column> _columnsTemperature = new HashMap<String, TableInfo.Column>(4);
        _columnsTemperature.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTemperature.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsTemperature.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsTemperature.put("temperature", new TableInfo.Column("temperature", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemperature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemperature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemperature = new TableInfo("temperature", _columnsTemperature, _foreignKeysTemperature, _indicesTemperature);
        final TableInfo _existingTemperature = TableInfo.read(_db, "temperature");
        if (! _infoTemperature.equals(_existingTemperature)) {
          throw new IllegalStateException("Migration didn't properly handle temperature(com.example.alexi.babybee.Models.TemperatureAct).\n"
                  + " Expected:\n" + _infoTemperature + "\n"
                  + " Found:\n" + _existingTemperature);
        }
      }
    }, "0688d434dab5089c4526ed154a50ad95");
    // The helper configuration takes the context and file name from the Room configuration.
    // Attaching the delegate-backed callback means the helper calls it when the file is created,
    // upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so this method does not choose the SQLite helper;
    // it only builds and returns it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches only these names. A table left out of this list would not refresh
    // observable queries after writes to it.
    return new InvalidationTracker(this, "baby","sleep","diaper","feed","medication","notes","pumping","symptom","temperature");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the configuration allows main-thread queries, because the
    // deletes, checkpoint and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls back every delete. Otherwise all tables end up
      // empty together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `baby`");
      _db.execSQL("DELETE FROM `sleep`");
      _db.execSQL("DELETE FROM `diaper`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `medication`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `pumping`");
      _db.execSQL("DELETE FROM `symptom`");
      _db.execSQL("DELETE FROM `temperature`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged changes into the main file,
      // and its cursor is closed right away. VACUUM then shrinks the file, but only when no
      // transaction is still open, because SQLite rejects VACUUM inside one. That can happen when
      // clearAllTables is called within an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BabyDao babyDao() {
    // Double-checked locking: the read outside the lock covers the usual case. The second null
    // test inside the lock stops two threads that both saw null from building two instances. Every
    // accessor below repeats this with its own field.
    if (_babyDao != null) {
      return _babyDao;
    } else {
      synchronized(this) {
        if(_babyDao == null) {
          // The DAO gets this database, so its queries use the same open helper and invalidation
          // tracker as every other DAO.
          _babyDao = new BabyDao_Impl(this);
        }
        return _babyDao;
      }
    }
  }

  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = new SleepDao_Impl(this);
        }
        return _sleepDao;
      }
    }
  }

  @Override
  public DiaperDao diaperDao() {
    if (_diaperDao != null) {
      return _diaperDao;
    } else {
      synchronized(this) {
        if(_diaperDao == null) {
          _diaperDao = new DiaperDao_Impl(this);
        }
        return _diaperDao;
      }
    }
  }

  @Override
  public MedicationDao medicationDao() {
    if (_medicationDao != null) {
      return _medicationDao;
    } else {
      synchronized(this) {
        if(_medicationDao == null) {
          _medicationDao = new MedicationDao_Impl(this);
        }
        return _medicationDao;
      }
    }
  }

  @Override
  public NotesDao notesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  @Override
  public PumpingDao pumpingDao() {
    if (_pumpingDao != null) {
      return _pumpingDao;
    } else {
      synchronized(this) {
        if(_pumpingDao == null) {
          _pumpingDao = new PumpingDao_Impl(this);
        }
        return _pumpingDao;
      }
    }
  }

  @Override
  public SymptomDao symptomDao() {
    if (_symptomDao != null) {
      return _symptomDao;
    } else {
      synchronized(this) {
        if(_symptomDao == null) {
          _symptomDao = new SymptomDao_Impl(this);
        }
        return _symptomDao;
      }
    }
  }

  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  @Override
  public TemperatureDao temperatureDao() {
    if (_temperatureDao != null) {
      return _temperatureDao;
    } else {
      synchronized(this) {
        if(_temperatureDao == null) {
          _temperatureDao = new TemperatureDao_Impl(this);
        }
        return _temperatureDao;
      }
    }
  }
}
