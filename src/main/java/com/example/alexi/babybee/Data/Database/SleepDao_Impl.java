/*
 * Stores and reads sleep records in the `sleep` table of the RoomDatabase handed to the
 * constructor. Writes go through one insertion adapter, which turns a SleepAct's id and three
 * Dates into SQL parameters, and each write runs in its own transaction. Each read method prepares
 * its query once and returns LiveData whose compute step runs that query and maps each row back
 * into a SleepAct. The LiveData reruns the query whenever the invalidation tracker reports a
 * change to `sleep`. A committed insert therefore drives every read: active LiveData values are
 * recomputed after it.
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
import com.example.alexi.babybee.Models.SleepAct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SleepDao_Impl implements SleepDao {
  /**
   * Shared by the insert path and every query, so all transactions, cursors and invalidation
   * observers go through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used by every insertSleepRecord call; it pairs the INSERT
   * text with the binding of SleepAct fields.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSleepAct;

  public SleepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepAct = new EntityInsertionAdapter<SleepAct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved SleepAct with id 0 is written
        // without a key of its own, and the database picks one when id is an INTEGER PRIMARY KEY.
        // A non-zero id that already exists has its row replaced because of OR REPLACE.
        return "INSERT OR REPLACE INTO `sleep`(`id`,`start`,`end`,`insertedAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepAct value) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 start, 3 end, 4
        // insertedAt. Reordering either side silently stores dates in the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null conversion result is bound as SQL NULL rather than a number, so an absent date
        // stays NULL in the table and comes back as null through the isNull checks in the read
        // methods.
        final Long _tmp = DateConverter.toTimestamp(value.getStart());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getInsertedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
      }
    };
  }

  @Override
  public void insertSleepRecord(SleepAct sleepAct) {
    // The order is begin, insert, mark successful, and end in finally. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back, so a failed
    // insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepAct.insert(sleepAct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SleepAct> getSleep() {
    // Picks the single row with the highest id, not the latest start; getLastSleep sorts by start
    // instead.
    final String _sql = "SELECT * FROM sleep ORDER BY id DESC LIMIT 1";
    // Takes zero bound arguments. The same statement is reused by every recompute of the LiveData
    // below and goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<SleepAct>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SleepAct compute() {
        // The observer is created and registered only on the first compute, so recomputes never
        // add a second one. The field keeps it strongly reachable, which the weak registration
        // needs for it to stay alive as long as this LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("sleep") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() makes the LiveData run compute again, so any write to `sleep`, such
              // as insertSleepRecord, pushes a fresh result.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the column order of SELECT * doesn't matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
          final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final SleepAct _result;
          // An empty table has no first row, so the LiveData then holds null and callers must
          // handle that.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpStart;
            final Long _tmp;
            // getLong cannot return null, so isNull is checked first to keep a NULL start as a
            // null Long before it is converted to a Date.
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            _tmpStart = DateConverter.toDate(_tmp);
            final Date _tmpEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            }
            _tmpEnd = DateConverter.toDate(_tmp_1);
            final Date _tmpInsertedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp_2);
            _result = new SleepAct(_tmpId,_tmpStart,_tmpEnd,_tmpInsertedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only once this LiveData object is garbage-collected; until
        // then every recompute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<SleepAct> getLastSleep() {
    // Sorts by start descending. SQLite ranks NULL below every value, so rows with a NULL start
    // come last and are picked only if no row has a start. For example, starts 10, NULL, 30 and 20
    // give the row with 30.
    final String _sql = "SELECT * FROM sleep ORDER BY start DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<SleepAct>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected SleepAct compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("sleep") {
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
          final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
          final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final SleepAct _result;
          // Row mapping matches getSleep; the value is null when the table is empty.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpStart;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            _tmpStart = DateConverter.toDate(_tmp);
            final Date _tmpEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            }
            _tmpEnd = DateConverter.toDate(_tmp_1);
            final Date _tmpInsertedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp_2);
            _result = new SleepAct(_tmpId,_tmpStart,_tmpEnd,_tmpInsertedAt);
          } else {
            _result = null;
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
  public LiveData<List<SleepAct>> getSleepList() {
    // Sorts ascending by start, so NULL starts come first: starts 30, NULL and 10 are listed as
    // NULL, 10, 30. Rows with equal starts have no fixed order.
    final String _sql = "SELECT * FROM sleep ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SleepAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SleepAct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("sleep") {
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
          final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
          final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          // getCount sizes the list up front. An empty table yields an empty list, never null,
          // unlike the single-row queries.
          final List<SleepAct> _result = new ArrayList<SleepAct>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once in query
          // order.
          while(_cursor.moveToNext()) {
            final SleepAct _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpStart;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            _tmpStart = DateConverter.toDate(_tmp);
            final Date _tmpEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            }
            _tmpEnd = DateConverter.toDate(_tmp_1);
            final Date _tmpInsertedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp_2);
            _item = new SleepAct(_tmpId,_tmpStart,_tmpEnd,_tmpInsertedAt);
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
  public LiveData<List<SleepAct>> getLastFiveSleep() {
    // Returns at most five rows, newest start first. With three rows the list holds three, and
    // rows with a NULL start appear only after all dated rows.
    final String _sql = "SELECT * FROM sleep ORDER BY start DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SleepAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SleepAct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("sleep") {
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
          final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
          final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          // Same mapping as getSleepList, so an empty table gives an empty list here too.
          final List<SleepAct> _result = new ArrayList<SleepAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SleepAct _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpStart;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            _tmpStart = DateConverter.toDate(_tmp);
            final Date _tmpEnd;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            }
            _tmpEnd = DateConverter.toDate(_tmp_1);
            final Date _tmpInsertedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp_2);
            _item = new SleepAct(_tmpId,_tmpStart,_tmpEnd,_tmpInsertedAt);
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
