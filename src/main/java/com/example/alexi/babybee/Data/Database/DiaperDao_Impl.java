/*
 * Stores and reads rows of the `diaper` table for DiaperDao over a RoomDatabase. One insertion
 * adapter binds a DiaperAct's six fields, two of them dates turned into numbers by DateConverter,
 * and insertDiaperRecord runs it inside a transaction. The three readers each return LiveData
 * whose compute() runs a fixed SELECT, maps rows back through the six-argument DiaperAct
 * constructor, and runs again when the invalidation tracker reports a change to `diaper`. A single
 * insert therefore refreshes every active reader. The insert and the cursor reads share one column
 * order: id, insertedAt, date, status, color, size.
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
import com.example.alexi.babybee.Models.DiaperAct;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class DiaperDao_Impl implements DiaperDao {
  /**
   * Database used for the insert, for every query, and for the invalidation tracker that tells the
   * LiveData results to recompute.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT for DiaperAct; the bind positions below must match the column list in its SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDiaperAct;

  public DiaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaperAct = new EntityInsertionAdapter<DiaperAct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. OR REPLACE deletes any row that clashes on a
        // unique or primary key constraint before inserting, so a record with an existing id
        // overwrites the old one.
        return "INSERT OR REPLACE INTO `diaper`(`id`,`insertedAt`,`date`,`status`,`color`,`size`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaperAct value) {
        // Positions: 1 id, 2 insertedAt, 3 date, 4 status, 5 color, 6 size.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Both dates go through DateConverter. When it yields null, the column is bound as SQL
        // NULL.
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
        // status, color and size are ints bound as longs with no null branch, so they are stored
        // exactly as given.
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getColor());
        stmt.bindLong(6, value.getSize());
      }
    };
  }

  @Override
  public void insertDiaperRecord(DiaperAct diaperAct) {
    // The insert commits only when setTransactionSuccessful is reached. An exception skips that
    // call, endTransaction in finally rolls back, and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaperAct.insert(diaperAct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DiaperAct>> getDiaperList() {
    // Orders by the record's date column, not insertedAt. The list is oldest first, and NULL dates
    // sort ahead of all others.
    final String _sql = "SELECT * FROM diaper ORDER BY date";
    // No bind arguments. The pooled query lives as long as the returned LiveData and is released
    // in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DiaperAct>>() {
      private Observer _observer;

      @Override
      protected List<DiaperAct> compute() {
        // Registered lazily on the first compute() and kept in a field, because the tracker holds
        // it only weakly and would otherwise let it be collected.
        if (_observer == null) {
          _observer = new Observer("diaper") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to `diaper` marks this LiveData stale, and compute() runs again to
              // deliver a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name once per query. A renamed or dropped column throws
          // IllegalArgumentException here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          // Presized from the cursor's count; no rows give an empty list.
          final List<DiaperAct> _result = new ArrayList<DiaperAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaperAct _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            // A NULL timestamp stays null because getLong is only called for non-NULL cells.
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            // Arguments follow the table's column order: id, insertedAt, date, status, color,
            // size.
            _item = new DiaperAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpStatus,_tmpColor,_tmpSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query back to Room's pool when this holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<DiaperAct>> getLastFiveDiaper() {
    // Newest five by date, newest first. Seven records dated d1 < … < d7 give d7, d6, d5, d4, d3,
    // and three records give all three.
    final String _sql = "SELECT * FROM diaper ORDER BY date DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DiaperAct>>() {
      private Observer _observer;

      @Override
      protected List<DiaperAct> compute() {
        if (_observer == null) {
          _observer = new Observer("diaper") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Each returned LiveData registers its own observer, so this query refreshes
          // independently of getDiaperList.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          // With fewer than five rows the list is simply shorter; with none it is empty.
          final List<DiaperAct> _result = new ArrayList<DiaperAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaperAct _item;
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            _item = new DiaperAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpStatus,_tmpColor,_tmpSize);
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
  public LiveData<DiaperAct> getLastDiaper() {
    // Latest by date, unlike queries that pick the highest id. Among records with equal dates, the
    // query does not fix which one comes back.
    final String _sql = "SELECT * FROM diaper ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<DiaperAct>() {
      private Observer _observer;

      @Override
      protected DiaperAct compute() {
        if (_observer == null) {
          _observer = new Observer("diaper") {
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
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          final DiaperAct _result;
          // An empty table leaves moveToFirst() false, and the LiveData then emits null.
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            _result = new DiaperAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpStatus,_tmpColor,_tmpSize);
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
        // Releases the pooled query once the holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
