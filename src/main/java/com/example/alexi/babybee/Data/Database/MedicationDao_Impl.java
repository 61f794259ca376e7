/*
 * Stores and reads rows of the `medication` table for MedicationDao over a RoomDatabase. An
 * insertion adapter binds a MedicationAct's id, two dates converted by DateConverter, and the
 * medication text, and insertMedicationRecord runs it in a transaction. Three readers return
 * LiveData: one for the row with the highest id, one for all rows by date, and one for the newest
 * five by date. Each re-queries when the invalidation tracker reports a change to `medication`,
 * and each maps cursor rows back through the four-argument MedicationAct constructor.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;
import com.example.alexi.babybee.Data.Database.utils.DateConverter;
import com.example.alexi.babybee.Models.MedicationAct;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class MedicationDao_Impl implements MedicationDao {
  /**
   * Used for the transactional insert, for every SELECT, and for registering the invalidation
   * observers.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT whose bind positions must follow the column list id, insertedAt, date,
   * medication.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMedicationAct;

  public MedicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicationAct = new EntityInsertionAdapter<MedicationAct>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL through nullif. OR REPLACE removes any row that clashes on
        // a unique or primary key constraint, so reusing an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `medication`(`id`,`insertedAt`,`date`,`medication`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationAct value) {
        // Position 1 is the id; 0 turns into NULL in the SQL.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getInsertedAt());
        // A null result from DateConverter is bound as SQL NULL, not as a number.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // A null medication string is stored as SQL NULL.
        if (value.getMedication() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMedication());
        }
      }
    };
  }

  @Override
  public void insertMedicationRecord(MedicationAct medicationAct) {
    // Commits only if setTransactionSuccessful runs. A failing insert skips it, so endTransaction
    // rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedicationAct.insert(medicationAct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MedicationAct> getMedication() {
    // Picks the highest id, not the latest date: ids 3 (date d9) and 4 (date d2) give id 4 even
    // though d9 is later.
    final String _sql = "SELECT * FROM medication ORDER BY id DESC LIMIT 1";
    // No parameters. The pooled query stays with the LiveData until finalize() releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<MedicationAct>() {
      private Observer _observer;

      @Override
      protected MedicationAct compute() {
        // Created on the first compute() only and held in a field, since the tracker keeps just a
        // weak reference.
        if (_observer == null) {
          _observer = new Observer("medication") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A write to `medication` triggers a new compute(), so the latest record is re-read.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // A missing column throws IllegalArgumentException when it is looked up.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfMedication = _cursor.getColumnIndexOrThrow("medication");
          final MedicationAct _result;
          // moveToFirst() fails on an empty table, and the LiveData then emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp_1);
            final String _tmpMedication;
            // getString gives null for a NULL medication cell.
            _tmpMedication = _cursor.getString(_cursorIndexOfMedication);
            _result = new MedicationAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpMedication);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a mapping error cannot leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool when the holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<MedicationAct>> getMedicationList() {
    // All records by ascending date, oldest first, with NULL dates first.
    final String _sql = "SELECT * FROM medication ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MedicationAct>>() {
      private Observer _observer;

      @Override
      protected List<MedicationAct> compute() {
        if (_observer == null) {
          _observer = new Observer("medication") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Each LiveData has its own observer, registered on its first compute.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfMedication = _cursor.getColumnIndexOrThrow("medication");
          // Presized from the row count; an empty table gives an empty list.
          final List<MedicationAct> _result = new ArrayList<MedicationAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicationAct _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            // isNull is checked first so a NULL date maps to a null Date.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp_1);
            final String _tmpMedication;
            _tmpMedication = _cursor.getString(_cursorIndexOfMedication);
            // Argument order is id, insertedAt, date, medication.
            _item = new MedicationAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpMedication);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<MedicationAct>> getLastFiveMedication() {
    // Newest five by date, newest first. Seven records dated d1 < … < d7 give d7 down to d3, and
    // two records give both.
    final String _sql = "SELECT * FROM medication ORDER BY date DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MedicationAct>>() {
      private Observer _observer;

      @Override
      protected List<MedicationAct> compute() {
        if (_observer == null) {
          _observer = new Observer("medication") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered once and kept in the field so refreshes continue while the LiveData lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfMedication = _cursor.getColumnIndexOrThrow("medication");
          // With fewer than five rows the list is shorter; with none it is empty.
          final List<MedicationAct> _result = new ArrayList<MedicationAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicationAct _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp_1);
            final String _tmpMedication;
            _tmpMedication = _cursor.getString(_cursorIndexOfMedication);
            _item = new MedicationAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpMedication);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
