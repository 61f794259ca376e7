/*
 * Implements SymptomDao over the `symptom` table of the given RoomDatabase. insertSymptomRecord
 * binds a SymptomAct's id, two Dates and an integer symptom value into one INSERT OR REPLACE
 * inside its own transaction. Each query method prepares its SQL once and returns LiveData that
 * runs the query in compute and rebuilds SymptomAct objects column by column. The LiveData reruns
 * when the invalidation tracker flags `symptom` as changed, for example after a committed insert.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.example.alexi.babybee.Data.Database.utils.DateConverter;
import com.example.alexi.babybee.Models.SymptomAct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SymptomDao_Impl implements SymptomDao {
  private final RoomDatabase __db;

  /**
   * One adapter serves the object's whole lifetime and is used by every insertSymptomRecord call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSymptomAct;

  public SymptomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSymptomAct = new EntityInsertionAdapter<SymptomAct>(__db) {
      @Override
      public String createQuery() {
        // Bind positions must match this column list: 1 id, 2 insertedAt, 3 date, 4 symptom.
        // nullif turns an id of 0 into NULL, so the database supplies the key when id is an
        // INTEGER PRIMARY KEY. A non-zero id that already exists has its row overwritten.
        return "INSERT OR REPLACE INTO `symptom`(`id`,`insertedAt`,`date`,`symptom`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SymptomAct value) {
        stmt.bindLong(1, value.getId());
        // A null conversion result becomes SQL NULL, which the readers turn back into a null Date.
        final Long _tmp = DateConverter.toTimestamp(value.getInsertedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // The symptom value has no null case here. It is bound as a long but read back with
        // getInt, so it must fit in an int to round-trip unchanged.
        stmt.bindLong(4, value.getSymptom());
      }
    };
  }

  @Override
  public void insertSymptomRecord(SymptomAct symptomAct) {
    // If insert throws, the success flag is never set and endTransaction in finally rolls back, so
    // no partial write remains.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSymptomAct.insert(symptomAct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SymptomAct> getSymptom() {
    // The highest id wins, whatever the date.
    final String _sql = "SELECT * FROM symptom ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<SymptomAct>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SymptomAct compute() {
        // Registered once per LiveData on the first compute. Keeping it in a field holds it
        // strongly, which matters because the tracker keeps only a weak reference.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("symptom") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Triggers another compute, so observers see the current row after any write to
              // `symptom`.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name; if the result lacks one of these columns, compute
          // throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfSymptom = _cursor.getColumnIndexOrThrow("symptom");
          final SymptomAct _result;
          // With no rows, the LiveData value is null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            // Each date is guarded by isNull because getLong has no null result, so a NULL
            // insertedAt stays null instead of becoming a number.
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
            final int _tmpSymptom;
            _tmpSymptom = _cursor.getInt(_cursorIndexOfSymptom);
            _result = new SymptomAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpSymptom);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, including when a lookup or conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this LiveData is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<SymptomAct>> getSymptomList() {
    // Sorts ascending by date, and SQLite sorts NULL dates first: dates 20, NULL and 5 are listed
    // as NULL, 5, 20.
    final String _sql = "SELECT * FROM symptom ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SymptomAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SymptomAct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("symptom") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfSymptom = _cursor.getColumnIndexOrThrow("symptom");
          // Presized from getCount. An empty table gives an empty list, not null.
          final List<SymptomAct> _result = new ArrayList<SymptomAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SymptomAct _item;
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
            final int _tmpSymptom;
            _tmpSymptom = _cursor.getInt(_cursorIndexOfSymptom);
            _item = new SymptomAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpSymptom);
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
  public LiveData<List<SymptomAct>> getLastFiveSymptoms() {
    // Returns at most the five latest dates, with NULL dates last; a table with two rows yields a
    // list of two.
    final String _sql = "SELECT * FROM symptom ORDER BY date DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SymptomAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SymptomAct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("symptom") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfSymptom = _cursor.getColumnIndexOrThrow("symptom");
          // Rows are mapped as in getSymptomList but arrive in descending date order, so element 0
          // has the latest date.
          final List<SymptomAct> _result = new ArrayList<SymptomAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SymptomAct _item;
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
            final int _tmpSymptom;
            _tmpSymptom = _cursor.getInt(_cursorIndexOfSymptom);
            _item = new SymptomAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpSymptom);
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
}
