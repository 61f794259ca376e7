/*
 * Stores and reads rows of the `notes` table for NotesDao over a RoomDatabase. An insertion
 * adapter binds a NotesAct's id, two dates converted by DateConverter, and the note text, and
 * insertNotesRecord runs it inside a transaction. The two readers return LiveData lists, one of
 * all notes and one of the newest five. Each re-queries whenever the invalidation tracker reports
 * a change to `notes` and maps rows through the four-argument NotesAct constructor.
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
import com.example.alexi.babybee.Models.NotesAct;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class NotesDao_Impl implements NotesDao {
  /**
   * Serves the insert, both queries, and the invalidation tracker that refreshes them.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT; bind positions follow id, insertedAt, date, note.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNotesAct;

  public NotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotesAct = new EntityInsertionAdapter<NotesAct>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. OR REPLACE lets a record whose key clashes with an
        // existing row replace that row.
        return "INSERT OR REPLACE INTO `notes`(`id`,`insertedAt`,`date`,`note`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesAct value) {
        // Positions: 1 id, 2 insertedAt, 3 date, 4 note.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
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
        // An absent note is bound as SQL NULL.
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
      }
    };
  }

  @Override
  public void insertNotesRecord(NotesAct notesAct) {
    // Committed only if the insert completes. On an exception, endTransaction in finally rolls it
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotesAct.insert(notesAct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NotesAct>> getNotesList() {
    // Oldest note first by its date column, with NULL dates sorting first.
    final String _sql = "SELECT * FROM notes ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NotesAct>>() {
      private Observer _observer;

      @Override
      protected List<NotesAct> compute() {
        if (_observer == null) {
          // Registered on the first compute() and kept in the field, because the tracker holds
          // observers weakly.
          _observer = new Observer("notes") {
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
          // Lookup by name throws IllegalArgumentException if the column is missing.
          final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
          // An empty table gives an empty list.
          final List<NotesAct> _result = new ArrayList<NotesAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotesAct _item;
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
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            // Argument order is id, insertedAt, date, note.
            _item = new NotesAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpNote);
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
  public LiveData<List<NotesAct>> getLastFiveNotes() {
    // Newest five by date, newest first: seven notes dated d1 < … < d7 give d7 to d3.
    final String _sql = "SELECT * FROM notes ORDER BY date DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NotesAct>>() {
      private Observer _observer;

      @Override
      protected List<NotesAct> compute() {
        if (_observer == null) {
          _observer = new Observer("notes") {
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
          final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
          // Holds at most five notes, fewer if the table has fewer rows.
          final List<NotesAct> _result = new ArrayList<NotesAct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotesAct _item;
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
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item = new NotesAct(_tmpId,_tmpInsertedAt,_tmpDate,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
