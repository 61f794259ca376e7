/*
 * Stores and reads pumping records in the `pumping` table through Room. One insertion adapter,
 * built in the constructor over the shared database, binds a PumpingAct's fields to a single
 * INSERT OR REPLACE statement, and insertPumpingRecord runs it inside a transaction. Each of the
 * three query methods wraps a fixed SELECT in a ComputableLiveData. Its compute() registers an
 * invalidation observer on the first run, then maps cursor rows back into PumpingAct objects with
 * the same column-by-column conversion. A change to `pumping` seen by the database's invalidation
 * tracker marks these LiveData stale so their queries run again.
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
import com.example.alexi.babybee.Models.PumpingAct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class PumpingDao_Impl implements PumpingDao {
  /**
   * Shared Room database; every transaction, query and invalidation observer below goes through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it holds the SQL text and the
   * mapping of fields to its seven placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPumpingAct;

  public PumpingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPumpingAct = new EntityInsertionAdapter<PumpingAct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a record whose id is 0 is written with a NULL
        // key rather than key 0. A nonzero id that matches an existing row replaces that row under
        // OR REPLACE. The placeholder order must match the bind indexes below.
        return "INSERT OR REPLACE INTO `pumping`(`id`,`insertedAt`,`date`,`leftDuration`,`rightDuration`,`leftAmount`,`rightAmount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PumpingAct value) {
        // Bind indexes are 1-based and follow the column list in createQuery: 1 id, 2 insertedAt,
        // 3 date, 4 leftDuration, 5 rightDuration, 6 leftAmount, 7 rightAmount.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // When the converter yields null, the column gets SQL NULL. Passing a null Long to
        // bindLong(int, long) would fail on unboxing.
        _tmp = DateConverter.toTimestamp(value.getInsertedAt());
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
        final Long _tmp_2;
        // The two duration fields are Date values as well, and they are stored with the same
        // converter and null rule as the timestamps above.
        _tmp_2 = DateConverter.toTimestamp(value.getLeftDuration());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getRightDuration());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
        // Amounts are primitive ints, so they are bound as numbers and never as NULL.
        stmt.bindLong(6, value.getLeftAmount());
        stmt.bindLong(7, value.getRightAmount());
      }
    };
  }

  @Override
  public void insertPumpingRecord(PumpingAct pumpingAct) {
    // setTransactionSuccessful marks the transaction for commit. endTransaction in finally then
    // commits, or rolls back if insert threw before that mark, so the transaction is not left open
    // either way.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPumpingAct.insert(pumpingAct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<PumpingAct> getPumping() {
    // Takes the row with the highest id, so at most one row.
    final String _sql = "SELECT * FROM pumping ORDER BY id DESC LIMIT 1";
    // Zero bind arguments. The pooled query object goes back to Room's pool in finalize below, not
    // after each compute, because compute can run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<PumpingAct>() {
      // Kept in a field because the tracker holds it only weakly; this strong reference keeps the
      // observer alive as long as this LiveData object is.
      private InvalidationTracker.Observer _observer;

      @Override
      protected PumpingAct compute() {
        // Registered on the first compute and only once, so later recomputes do not add duplicate
        // observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("pumping") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to the pumping table marks this LiveData stale, so compute runs again and
              // a fresh result is emitted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in finally even if a column lookup or a conversion throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the result set has no column of this name, so a
          // mismatch between the table and this mapping fails loudly instead of reading a wrong
          // column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfLeftDuration = _cursor.getColumnIndexOrThrow("leftDuration");
          final int _cursorIndexOfRightDuration = _cursor.getColumnIndexOrThrow("rightDuration");
          final int _cursorIndexOfLeftAmount = _cursor.getColumnIndexOrThrow("leftAmount");
          final int _cursorIndexOfRightAmount = _cursor.getColumnIndexOrThrow("rightAmount");
          final PumpingAct _result;
          // moveToFirst is false on an empty table, so the LiveData then holds null rather than a
          // PumpingAct, and observers must handle null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            // getLong cannot return null, so isNull is checked first to keep a NULL column as a
            // null Long for the converter.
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
            final Date _tmpLeftDuration;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeftDuration)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLeftDuration);
            }
            _tmpLeftDuration = DateConverter.toDate(_tmp_2);
            final Date _tmpRightDuration;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRightDuration)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRightDuration);
            }
            _tmpRightDuration = DateConverter.toDate(_tmp_3);
            final int _tmpLeftAmount;
            _tmpLeftAmount = _cursor.getInt(_cursorIndexOfLeftAmount);
            final int _tmpRightAmount;
            _tmpRightAmount = _cursor.getInt(_cursorIndexOfRightAmount);
            // Arguments follow the table's column order. Reordering the PumpingAct constructor
            // could swap same-typed fields, such as the four Dates, without a compile error.
            _result = new PumpingAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpLeftDuration,_tmpRightDuration,_tmpLeftAmount,_tmpRightAmount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once this LiveData object is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PumpingAct>> getPumpingList() {
    // Returns all rows, oldest date first. SQLite sorts NULL before any value in ascending order,
    // so rows with a NULL date come first.
    final String _sql = "SELECT * FROM pumping ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PumpingAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PumpingAct> compute() {
        if (_observer == null) {
          // This is the same lazy, one-time observer as in getPumping; each returned LiveData
          // registers its own.
          _observer = new InvalidationTracker.Observer("pumping") {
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
          final int _cursorIndexOfLeftDuration = _cursor.getColumnIndexOrThrow("leftDuration");
          final int _cursorIndexOfRightDuration = _cursor.getColumnIndexOrThrow("rightDuration");
          final int _cursorIndexOfLeftAmount = _cursor.getColumnIndexOrThrow("leftAmount");
          final int _cursorIndexOfRightAmount = _cursor.getColumnIndexOrThrow("rightAmount");
          // Presized to the row count. An empty table yields an empty list, never null, unlike
          // getPumping.
          final List<PumpingAct> _result = new ArrayList<PumpingAct>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop ends after the last row.
          while(_cursor.moveToNext()) {
            final PumpingAct _item;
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
            final Date _tmpLeftDuration;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeftDuration)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLeftDuration);
            }
            _tmpLeftDuration = DateConverter.toDate(_tmp_2);
            final Date _tmpRightDuration;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRightDuration)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRightDuration);
            }
            _tmpRightDuration = DateConverter.toDate(_tmp_3);
            final int _tmpLeftAmount;
            _tmpLeftAmount = _cursor.getInt(_cursorIndexOfLeftAmount);
            final int _tmpRightAmount;
            _tmpRightAmount = _cursor.getInt(_cursorIndexOfRightAmount);
            _item = new PumpingAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpLeftDuration,_tmpRightDuration,_tmpLeftAmount,_tmpRightAmount);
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
  public LiveData<List<PumpingAct>> getLastFivePumping() {
    // Returns the newest five rows by date, or fewer when the table holds fewer. In descending
    // order, NULL dates sort last.
    final String _sql = "SELECT * FROM pumping ORDER BY date DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PumpingAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PumpingAct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("pumping") {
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
          final int _cursorIndexOfLeftDuration = _cursor.getColumnIndexOrThrow("leftDuration");
          final int _cursorIndexOfRightDuration = _cursor.getColumnIndexOrThrow("rightDuration");
          final int _cursorIndexOfLeftAmount = _cursor.getColumnIndexOrThrow("leftAmount");
          final int _cursorIndexOfRightAmount = _cursor.getColumnIndexOrThrow("rightAmount");
          // Because of the LIMIT, the size is at most 5; for example, with 3 rows stored the list
          // has size 3.
          final List<PumpingAct> _result = new ArrayList<PumpingAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PumpingAct _item;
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
            final Date _tmpLeftDuration;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeftDuration)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLeftDuration);
            }
            _tmpLeftDuration = DateConverter.toDate(_tmp_2);
            final Date _tmpRightDuration;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRightDuration)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRightDuration);
            }
            _tmpRightDuration = DateConverter.toDate(_tmp_3);
            final int _tmpLeftAmount;
            _tmpLeftAmount = _cursor.getInt(_cursorIndexOfLeftAmount);
            final int _tmpRightAmount;
            _tmpRightAmount = _cursor.getInt(_cursorIndexOfRightAmount);
            _item = new PumpingAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpLeftDuration,_tmpRightDuration,_tmpLeftAmount,_tmpRightAmount);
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
