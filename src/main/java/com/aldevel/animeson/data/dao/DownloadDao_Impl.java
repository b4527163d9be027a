/*
 * Room implementation of DownloadDao over download_table. The constructor prepares one insertion
 * adapter and four reusable SQL statements on the shared RoomDatabase. Each write method is a
 * suspending call through CoroutinesRoom.execute, runs inside a transaction, and the four
 * statement-based writes release their statement afterwards. readAllData runs a SELECT and maps
 * every cursor row into a DownloadModel. Deletes and updates match rows by animeTitle, not by id.
 */
package com.aldevel.animeson.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldevel.animeson.data.model.DownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  /**
   * Binds the nine DownloadModel fields into the INSERT OR REPLACE statement, with id first.
   */
  private final EntityInsertionAdapter<DownloadModel> __insertionAdapterOfDownloadModel;

  /**
   * These four statements compile their SQL once and hand it out through acquire(). Every caller
   * must call release() when it is done so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOneFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadModel = new EntityInsertionAdapter<DownloadModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id; INSERT OR REPLACE
        // replaces a row that clashes with an existing key.
        return "INSERT OR REPLACE INTO `download_table` (`id`,`animeTitle`,`animeId`,`animeImage`,`progress`,`totalLength`,`isFinish`,`animeName`,`episode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadModel entity) {
        // Positions 1 to 9 follow the column list of the INSERT, so changing that list means
        // shifting these indexes as well.
        stmt.bindLong(1, entity.getId());
        // Nullable strings are bound as SQL NULL rather than passed to bindString.
        if (entity.getAnimeTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAnimeTitle());
        }
        if (entity.getAnimeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAnimeId());
        }
        if (entity.getAnimeImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getAnimeImage());
        }
        if (entity.getProgress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getProgress());
        }
        if (entity.getTotalLength() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getTotalLength());
        }
        final int _tmp;
        // SQLite has no boolean type, so isFinish is stored as 1 or 0. readAllData turns any
        // non-zero value back into true.
        _tmp = entity.isFinish() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (entity.getAnimeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getAnimeName());
        }
        if (entity.getEpisode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEpisode());
        }
      }
    };
    this.__preparedStmtOfDeleteOneFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose animeTitle matches, so several downloads that share a title are
        // all deleted.
        final String _query = "DELETE FROM download_table WHERE animeTitle = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this clears the whole table.
        final String _query = "DELETE FROM download_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites progress on every row with the given title. Argument 1 is the new progress
        // and argument 2 is the title.
        final String _query = "UPDATE download_table SET progress=? WHERE animeTitle = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download_table SET isFinish=? WHERE animeTitle = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addDownloadFile(final DownloadModel downloadModel,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room that the callable opens a transaction, so Room runs it on its
    // transaction dispatcher instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadModel.insert(downloadModel);
          // This line is reached only if insert returns normally. If insert throws, endTransaction
          // in the finally block rolls the insert back and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOneFile(final String animeTitle,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOneFile.acquire();
        int _argIndex = 1;
        // A null title is bound as NULL. In SQL, NULL = NULL is not true, so in that case the
        // delete removes nothing.
        if (animeTitle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, animeTitle);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release sits in the finally block after endTransaction, so the statement goes back
          // to the pool whether the delete succeeded or threw.
          __preparedStmtOfDeleteOneFile.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There is nothing to bind, and the statement deletes all rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final String newMillis, final String title,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // Arguments are bound in the order of the two ? marks in the UPDATE: first the progress
        // value, then the title.
        if (newMillis == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newMillis);
        }
        _argIndex = 2;
        // As in deleteOneFile, a null title matches no row, so the update changes nothing.
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateStatus(final boolean isFinish, final String title,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Uses the same 1 or 0 encoding that the insert adapter writes for isFinish.
        _tmp = isFinish ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object readAllData(final Continuation<? super List<DownloadModel>> continuation) {
    final String _sql = "SELECT * FROM download_table";
    // The query takes no arguments. Room hands out a pooled query object, which is returned in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute uses this signal to cancel the running query if the coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a plain read with no transaction, so Room runs it on its query
    // dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up by name once, before the loop. A missing column
          // throws here instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTitle");
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          final int _cursorIndexOfAnimeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "animeImage");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinish");
          final int _cursorIndexOfAnimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "animeName");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          // The list is sized to the row count. An empty table gives an empty list, not null.
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAnimeTitle;
            // Each text column is checked for NULL first, so a NULL cell stays null in the model
            // instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfAnimeTitle)) {
              _tmpAnimeTitle = null;
            } else {
              _tmpAnimeTitle = _cursor.getString(_cursorIndexOfAnimeTitle);
            }
            final String _tmpAnimeId;
            if (_cursor.isNull(_cursorIndexOfAnimeId)) {
              _tmpAnimeId = null;
            } else {
              _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
            }
            final String _tmpAnimeImage;
            if (_cursor.isNull(_cursorIndexOfAnimeImage)) {
              _tmpAnimeImage = null;
            } else {
              _tmpAnimeImage = _cursor.getString(_cursorIndexOfAnimeImage);
            }
            final String _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
            }
            final String _tmpTotalLength;
            if (_cursor.isNull(_cursorIndexOfTotalLength)) {
              _tmpTotalLength = null;
            } else {
              _tmpTotalLength = _cursor.getString(_cursorIndexOfTotalLength);
            }
            final boolean _tmpIsFinish;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFinish);
            // Any non-zero value counts as finished: a stored 1 gives true and a stored 0 gives
            // false.
            _tmpIsFinish = _tmp != 0;
            final String _tmpAnimeName;
            if (_cursor.isNull(_cursorIndexOfAnimeName)) {
              _tmpAnimeName = null;
            } else {
              _tmpAnimeName = _cursor.getString(_cursorIndexOfAnimeName);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            // The constructor arguments follow the table's column order, from id to episode.
            _item = new DownloadModel(_tmpId,_tmpAnimeTitle,_tmpAnimeId,_tmpAnimeImage,_tmpProgress,_tmpTotalLength,_tmpIsFinish,_tmpAnimeName,_tmpEpisode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The entity uses no type converters, since every column is a string, an int, or a boolean
   * stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
