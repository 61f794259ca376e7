/*
 * Stores and reads rows of the `baby` table for BabyDao on top of a RoomDatabase. The constructor
 * builds two prepared-statement adapters that bind a Baby's five fields, with both dates turned
 * into numbers by DateConverter, and insertBabyRecord and updateBabyRecord each run one inside a
 * transaction. The two readers return LiveData whose compute() runs a fixed SELECT, maps each
 * cursor row back into a Baby, and runs again whenever the invalidation tracker reports a change
 * to `baby`. The bind code and the cursor reads must keep the same column order as the SQL text.
 */
package com.example.alexi.babybee.Data.Database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;
import com.example.alexi.babybee.Data.Database.utils.DateConverter;
import com.example.alexi.babybee.Models.Baby;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class BabyDao_Impl implements BabyDao {
  /**
   * Shared by the adapters and the queries: every write and read goes through this database, and
   * its invalidation tracker drives the LiveData refreshes.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT for Baby; its createQuery text and its bind positions 1 to 5 must stay in
   * step.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBaby;

  /**
   * Prepared UPDATE for Baby keyed by id; it binds six parameters, and the last one is the id used
   * in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBaby;

  public BabyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaby = new EntityInsertionAdapter<Baby>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL instead of 0. OR REPLACE makes SQLite delete any
        // row that clashes on a unique or primary key constraint and insert this one in its place.
        // Re-inserting an existing id therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `baby`(`id`,`name`,`dateOfBirth`,`imgPath`,`insertedAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Baby value) {
        // Positions follow the column list in createQuery: 1 id, 2 name, 3 dateOfBirth, 4 imgPath,
        // 5 insertedAt.
        stmt.bindLong(1, value.getId());
        // A missing string must go through bindNull, so each nullable text field is checked first.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        // Dates are stored as the Long that DateConverter returns, and a null result becomes SQL
        // NULL.
        _tmp = DateConverter.toTimestamp(value.getDateOfBirth());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgPath());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getInsertedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfBaby = new EntityDeletionOrUpdateAdapter<Baby>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, id included, from the entity. Because WHERE matches that same id, the
        // id never changes. OR ABORT stops this statement with an error on a constraint violation.
        // If no row has the id, nothing is written.
        return "UPDATE OR ABORT `baby` SET `id` = ?,`name` = ?,`dateOfBirth` = ?,`imgPath` = ?,`insertedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Baby value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getDateOfBirth());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgPath());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getInsertedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // Position 6 feeds the WHERE clause, so the entity's current id picks the row to
        // overwrite.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insertBabyRecord(Baby baby) {
    // endTransaction in finally commits only if setTransactionSuccessful has run. If insert
    // throws, that call is skipped, the transaction rolls back and the exception reaches the
    // caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaby.insert(baby);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBabyRecord(Baby baby) {
    __db.beginTransaction();
    try {
      // handle() runs the update for this one entity and returns the affected-row count, which is
      // dropped here, so an id with no row passes silently.
      __updateAdapterOfBaby.handle(baby);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Baby>> getBabies() {
    // Sorts by ascending insertedAt, oldest first. SQLite sorts rows with NULL insertedAt ahead of
    // every timestamp.
    final String _sql = "SELECT * FROM baby ORDER BY insertedAt";
    // The query takes zero bind arguments. It is held for the life of the returned LiveData and
    // handed back to Room's pool in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Baby>>() {
      private Observer _observer;

      @Override
      protected List<Baby> compute() {
        // The observer is created once, on the first compute(), and kept in a field.
        // addWeakObserver holds it only weakly, so the field is what keeps updates coming.
        if (_observer == null) {
          _observer = new Observer("baby") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() makes ComputableLiveData run compute() again, so any write to `baby`
              // refreshes the list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name. A missing column throws IllegalArgumentException instead of
          // reading the wrong slot.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("imgPath");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Baby> _result = new ArrayList<Baby>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Baby _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Date _tmpDateOfBirth;
            final Long _tmp;
            // Checking isNull first keeps a NULL date as null instead of reading it as a number.
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            _tmpDateOfBirth = DateConverter.toDate(_tmp);
            final String _tmpImgPath;
            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
            final Date _tmpInsertedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp_1);
            // Constructor order is id, name, dateOfBirth, imgPath, insertedAt, matching the
            // columns read above.
            _item = new Baby(_tmpId,_tmpName,_tmpDateOfBirth,_tmpImgPath,_tmpInsertedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when a column lookup or conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this LiveData holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Baby> getBaby() {
    // Picks the row with the largest id: ids 1, 2 and 5 give the baby with id 5, whatever their
    // insertedAt values.
    final String _sql = "SELECT * FROM baby ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Baby>() {
      private Observer _observer;

      @Override
      protected Baby compute() {
        if (_observer == null) {
          _observer = new Observer("baby") {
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
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("imgPath");
          final int _cursorIndexOfInsertedAt = _cursor.getColumnIndexOrThrow("insertedAt");
          final Baby _result;
          // moveToFirst() is false on an empty table, and the LiveData then carries null, so
          // observers must handle that value.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Date _tmpDateOfBirth;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            _tmpDateOfBirth = DateConverter.toDate(_tmp);
            final String _tmpImgPath;
            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
            final Date _tmpInsertedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = DateConverter.toDate(_tmp_1);
            _result = new Baby(_tmpId,_tmpName,_tmpDateOfBirth,_tmpImgPath,_tmpInsertedAt);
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
}
