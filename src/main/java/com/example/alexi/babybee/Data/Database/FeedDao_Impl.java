/*
 * Runs the feed queries against a RoomDatabase. The insert passes each FeedAct through a shared
 * insertion adapter inside a transaction. Each read wraps its SQL in a ComputableLiveData whose
 * compute() runs the query, maps cursor columns to FeedAct objects and runs again when the feed
 * table changes. Every reader builds the same nine-field FeedAct and converts the two date columns
 * through DateConverter, so any column change must be mirrored in the insert binding and in all
 * four readers. Each reader registers its observer on its first compute() and releases its pooled
 * statement when the LiveData wrapper is finalized.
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
import com.example.alexi.babybee.Models.FeedAct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Each read method returns a fresh LiveData with its own observer and pooled statement, so callers
 * that share results should keep and reuse the returned object rather than calling again.
 */
public class FeedDao_Impl implements FeedDao {
  /**
   * Shared by the insert and all four readers for transactions, queries and change tracking.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insertFeedRecord call; its bind() is the
   * only place where FeedAct fields are mapped to columns for writes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeedAct;

  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedAct = new EntityInsertionAdapter<FeedAct>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 reaches SQLite as NULL through nullif(?, 0), so an unsaved FeedAct does not
        // write a literal 0 key. OR REPLACE deletes any row that clashes on a unique key and
        // stores this one, so re-inserting an existing id overwrites it.
        return "INSERT OR REPLACE INTO `feed`(`id`,`insertedAt`,`date`,`subType`,`milkSource`,`leftSideDuration`,`rightSideDuration`,`contains`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedAct value) {
        // Placeholder indexes 1 to 9 must follow the column list in createQuery(); adding a column
        // means shifting every later index.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getInsertedAt());
        // Checked before binding because bindLong takes a primitive, and unboxing a null Long
        // would throw.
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
        // The four numeric fields are primitives, so they need no null check.
        stmt.bindLong(4, value.getSubType());
        stmt.bindLong(5, value.getMilkSource());
        stmt.bindLong(6, value.getLeftSideDuration());
        stmt.bindLong(7, value.getRightSideDuration());
        // contains is the only text column; a null value is written explicitly as SQL NULL.
        if (value.getContains() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContains());
        }
        // Bound as a double, so fractional amounts are kept.
        stmt.bindDouble(9, value.getAmount());
      }
    };
  }

  @Override
  public void insertFeedRecord(FeedAct feedAct) {
    // Runs the insert in a transaction. If insert() throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedAct.insert(feedAct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the row with the highest id, or null if the table is empty. It can differ from
   * getLastFeed: with id 1 at date 200 and id 2 at date 100, this returns id 2 while getLastFeed
   * returns id 1.
   */
  @Override
  public LiveData<FeedAct> getFeed() {
    final String _sql = "SELECT * FROM feed ORDER BY id DESC LIMIT 1";
    // Pooled query with no bind arguments, held as long as the LiveData exists and handed back in
    // finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<FeedAct>() {
      // Kept in a field because the tracker holds it only weakly; without this reference it could
      // be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected FeedAct compute() {
        // Registered on the first compute(), so creating the LiveData alone touches neither the
        // tracker nor the database.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("feed") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to feed marks the value stale; ComputableLiveData then reruns compute()
              // and pushes the fresh row to active observers.
              invalidate();
            }
          };
          // Weak registration lets the observer go away with this LiveData instead of being kept
          // alive by the tracker.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name and throw if one is missing, so a schema change fails
          // loudly instead of reading the wrong column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("subType");
          final int _cursorIndexOfMilkSource = _cursor.getColumnIndexOrThrow("milkSource");
          final int _cursorIndexOfLeftSideDuration = _cursor.getColumnIndexOrThrow("leftSideDuration");
          final int _cursorIndexOfRightSideDuration = _cursor.getColumnIndexOrThrow("rightSideDuration");
          final int _cursorIndexOfContains = _cursor.getColumnIndexOrThrow("contains");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final FeedAct _result;
          // LIMIT 1 means at most one row, so only the first is read.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            // getLong cannot express NULL, so the column is tested first and a null Long is handed
            // to DateConverter.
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
            final int _tmpSubType;
            // Numeric reads mirror the bind types: ints for subType and milkSource, longs for the
            // two durations.
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            final int _tmpMilkSource;
            _tmpMilkSource = _cursor.getInt(_cursorIndexOfMilkSource);
            final long _tmpLeftSideDuration;
            _tmpLeftSideDuration = _cursor.getLong(_cursorIndexOfLeftSideDuration);
            final long _tmpRightSideDuration;
            _tmpRightSideDuration = _cursor.getLong(_cursorIndexOfRightSideDuration);
            final String _tmpContains;
            _tmpContains = _cursor.getString(_cursorIndexOfContains);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            // Argument order must match the FeedAct constructor. The two dates share a type, as do
            // the two durations, so swapping either pair still compiles but stores the values in
            // the wrong fields.
            _result = new FeedAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpSubType,_tmpMilkSource,_tmpLeftSideDuration,_tmpRightSideDuration,_tmpContains,_tmpAmount);
          } else {
            // Empty table: observers receive null and must handle it.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so an exception while mapping still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the RoomSQLiteQuery pool once this wrapper is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same mapping as getFeed, but the top row is chosen by date, so back-dated inserts do not
   * displace the latest entry. SQLite sorts NULL lowest, so a row with no date is picked only when
   * every row's date is NULL.
   */
  @Override
  public LiveData<FeedAct> getLastFeed() {
    final String _sql = "SELECT * FROM feed ORDER BY date DESC LIMIT 1";
    // Each call builds its own LiveData, statement and observer; nothing is shared with getFeed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<FeedAct>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected FeedAct compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("feed") {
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
          final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("subType");
          final int _cursorIndexOfMilkSource = _cursor.getColumnIndexOrThrow("milkSource");
          final int _cursorIndexOfLeftSideDuration = _cursor.getColumnIndexOrThrow("leftSideDuration");
          final int _cursorIndexOfRightSideDuration = _cursor.getColumnIndexOrThrow("rightSideDuration");
          final int _cursorIndexOfContains = _cursor.getColumnIndexOrThrow("contains");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final FeedAct _result;
          // moveToFirst returns false on an empty table, which leads to the null result below.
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
            final int _tmpSubType;
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            final int _tmpMilkSource;
            _tmpMilkSource = _cursor.getInt(_cursorIndexOfMilkSource);
            final long _tmpLeftSideDuration;
            _tmpLeftSideDuration = _cursor.getLong(_cursorIndexOfLeftSideDuration);
            final long _tmpRightSideDuration;
            _tmpRightSideDuration = _cursor.getLong(_cursorIndexOfRightSideDuration);
            final String _tmpContains;
            _tmpContains = _cursor.getString(_cursorIndexOfContains);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _result = new FeedAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpSubType,_tmpMilkSource,_tmpLeftSideDuration,_tmpRightSideDuration,_tmpContains,_tmpAmount);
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

  /**
   * Emits every feed row in ascending date order, with NULL-dated rows first, and rebuilds the
   * whole list after each change to the table.
   */
  @Override
  public LiveData<List<FeedAct>> getFeedList() {
    final String _sql = "SELECT * FROM feed ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<FeedAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<FeedAct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("feed") {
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
          final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("subType");
          final int _cursorIndexOfMilkSource = _cursor.getColumnIndexOrThrow("milkSource");
          final int _cursorIndexOfLeftSideDuration = _cursor.getColumnIndexOrThrow("leftSideDuration");
          final int _cursorIndexOfRightSideDuration = _cursor.getColumnIndexOrThrow("rightSideDuration");
          final int _cursorIndexOfContains = _cursor.getColumnIndexOrThrow("contains");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          // Presized to the row count; an empty table gives an empty list rather than null, unlike
          // the single-row readers.
          final List<FeedAct> _result = new ArrayList<FeedAct>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once in query
          // order.
          while(_cursor.moveToNext()) {
            final FeedAct _item;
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
            final int _tmpSubType;
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            final int _tmpMilkSource;
            _tmpMilkSource = _cursor.getInt(_cursorIndexOfMilkSource);
            final long _tmpLeftSideDuration;
            _tmpLeftSideDuration = _cursor.getLong(_cursorIndexOfLeftSideDuration);
            final long _tmpRightSideDuration;
            _tmpRightSideDuration = _cursor.getLong(_cursorIndexOfRightSideDuration);
            final String _tmpContains;
            _tmpContains = _cursor.getString(_cursorIndexOfContains);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            // Each row becomes a new FeedAct, so an emitted list never reuses objects from an
            // earlier emission.
            _item = new FeedAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpSubType,_tmpMilkSource,_tmpLeftSideDuration,_tmpRightSideDuration,_tmpContains,_tmpAmount);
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

  /**
   * Emits up to the five most recent rows by date, newest at index 0. Example: with 3 rows the
   * list has 3 entries; with 8 rows, the 3 oldest by date are left out.
   */
  @Override
  public LiveData<List<FeedAct>> getLastFiveFeed() {
    final String _sql = "SELECT * FROM feed ORDER BY date DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<FeedAct>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<FeedAct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("feed") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Invalidation is per table, so any write to feed triggers a rerun, even one that falls
          // outside the five rows shown.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfSubType = _cursor.getColumnIndexOrThrow("subType");
          final int _cursorIndexOfMilkSource = _cursor.getColumnIndexOrThrow("milkSource");
          final int _cursorIndexOfLeftSideDuration = _cursor.getColumnIndexOrThrow("leftSideDuration");
          final int _cursorIndexOfRightSideDuration = _cursor.getColumnIndexOrThrow("rightSideDuration");
          final int _cursorIndexOfContains = _cursor.getColumnIndexOrThrow("contains");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          // Capacity is at most 5 here because of the LIMIT.
          final List<FeedAct> _result = new ArrayList<FeedAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FeedAct _item;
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
            final int _tmpSubType;
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            final int _tmpMilkSource;
            _tmpMilkSource = _cursor.getInt(_cursorIndexOfMilkSource);
            final long _tmpLeftSideDuration;
            _tmpLeftSideDuration = _cursor.getLong(_cursorIndexOfLeftSideDuration);
            final long _tmpRightSideDuration;
            _tmpRightSideDuration = _cursor.getLong(_cursorIndexOfRightSideDuration);
            final String _tmpContains;
            _tmpContains = _cursor.getString(_cursorIndexOfContains);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item = new FeedAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpSubType,_tmpMilkSource,_tmpLeftSideDuration,_tmpRightSideDuration,_tmpContains,_tmpAmount);
            _result.add(_item);
          }
          // A list of 0 to 5 entries, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement, as the other readers do.
        _statement.release();
      }
    }.getLiveData();
  }
}
