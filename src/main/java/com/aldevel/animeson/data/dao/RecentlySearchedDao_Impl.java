/*
 * Stores, deletes and lists recently searched anime entries in the SQLite table
 * last_searched_table through Room. Each operation is a suspending call: it takes a Continuation
 * and hands a Callable to CoroutinesRoom.execute. Writes run their statement between
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves the
 * transaction unmarked and the change is not committed. The constructor builds the insertion
 * adapter and two shared delete statements once, and every later call reuses them. readAllData
 * builds a fresh query on each call, and AnimeStatus values travel as their constant names through
 * the two private helpers at the bottom.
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

import com.aldevel.animeson.data.AnimeStatus;
import com.aldevel.animeson.data.model.RecentlySearchedModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlySearchedDao_Impl implements RecentlySearchedDao {
  // The one database that every statement, query and transaction in this class runs against; it is
  // set once in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentlySearchedModel> __insertionAdapterOfRecentlySearchedModel;

  // A shared statement reused across calls; each acquire has to be paired with a release so that
  // later calls can obtain it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentlySearched;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public RecentlySearchedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlySearchedModel = new EntityInsertionAdapter<RecentlySearchedModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid; any non-zero
        // id is inserted as given, and with OR REPLACE a clashing row is replaced by the new one.
        return "INSERT OR REPLACE INTO `last_searched_table` (`id`,`animeName`,`animeImage`,`animeYear`,`animeStatus`,`genres`,`isMyList`,`animeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlySearchedModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getAnimeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnimeName());
        }
        if (value.getAnimeImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnimeImage());
        }
        if (value.getAnimeYear() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnimeYear());
        }
        if (value.getAnimeStatus() == null) {
          stmt.bindNull(5);
        } else {
          // The status is stored by constant name, so FINISHED is written as the text "FINISHED".
          stmt.bindString(5, __AnimeStatus_enumToString(value.getAnimeStatus()));
        }
        if (value.getGenres() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGenres());
        }
        // SQLite has no boolean type, so true is written as 1 and false as 0; readAllData turns
        // any non-zero value back into true.
        final int _tmp = value.isMyList() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAnimeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnimeId());
        }
      }
    };
    this.__preparedStmtOfDeleteRecentlySearched = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_searched_table WHERE animeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_searched_table";
        return _query;
      }
    };
  }

  @Override
  public Object addRecentlySearched(final RecentlySearchedModel recentlySearchedObject,
      final Continuation<? super Unit> continuation) {
    // The flag true marks this work as a write that runs inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentlySearchedModel.insert(recentlySearchedObject);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRecentlySearched(final String animeID,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If animeID is null, the WHERE clause becomes animeId = NULL, which is never true in SQL,
        // so the call deletes no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentlySearched.acquire();
        int _argIndex = 1;
        if (animeID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, animeID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release sits in the finally block after endTransaction, so the shared statement
          // goes back for reuse even when executeUpdateDelete throws.
          __preparedStmtOfDeleteRecentlySearched.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
  public Object readAllData(final Continuation<? super List<RecentlySearchedModel>> continuation) {
    // Rows come back with the highest id first; for example, stored ids 3, 7 and 5 are returned in
    // the order 7, 5, 3.
    final String _sql = "SELECT * FROM last_searched_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentlySearchedModel>>() {
      @Override
      public List<RecentlySearchedModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, and the lookup throws at
          // once if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "animeName");
          final int _cursorIndexOfAnimeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "animeImage");
          final int _cursorIndexOfAnimeYear = CursorUtil.getColumnIndexOrThrow(_cursor, "animeYear");
          final int _cursorIndexOfAnimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "animeStatus");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfIsMyList = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyList");
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          // The list is sized to the row count; an empty table gives an empty list, not null.
          final List<RecentlySearchedModel> _result = new ArrayList<RecentlySearchedModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentlySearchedModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAnimeName;
            if (_cursor.isNull(_cursorIndexOfAnimeName)) {
              _tmpAnimeName = null;
            } else {
              _tmpAnimeName = _cursor.getString(_cursorIndexOfAnimeName);
            }
            final String _tmpAnimeImage;
            if (_cursor.isNull(_cursorIndexOfAnimeImage)) {
              _tmpAnimeImage = null;
            } else {
              _tmpAnimeImage = _cursor.getString(_cursorIndexOfAnimeImage);
            }
            final String _tmpAnimeYear;
            if (_cursor.isNull(_cursorIndexOfAnimeYear)) {
              _tmpAnimeYear = null;
            } else {
              _tmpAnimeYear = _cursor.getString(_cursorIndexOfAnimeYear);
            }
            final AnimeStatus _tmpAnimeStatus;
            // Unlike the other text columns, this value goes straight to the helper, which throws
            // IllegalArgumentException on an unrecognised name and so fails the whole read.
            _tmpAnimeStatus = __AnimeStatus_stringToEnum(_cursor.getString(_cursorIndexOfAnimeStatus));
            final String _tmpGenres;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmpGenres = null;
            } else {
              _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
            }
            final boolean _tmpIsMyList;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMyList);
            _tmpIsMyList = _tmp != 0;
            final String _tmpAnimeId;
            if (_cursor.isNull(_cursorIndexOfAnimeId)) {
              _tmpAnimeId = null;
            } else {
              _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
            }
            _item = new RecentlySearchedModel(_tmpId,_tmpAnimeName,_tmpAnimeImage,_tmpAnimeYear,_tmpAnimeStatus,_tmpGenres,_tmpIsMyList,_tmpAnimeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the query released in the finally block, so both happen even
          // when a conversion throws part way through the rows.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because the enum is handled by the private helpers below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each AnimeStatus constant to its exact name, and null stays null. The default branch
  // throws for any constant that has no case here, so adding a constant to the enum also needs a
  // case here.
  private String __AnimeStatus_enumToString(final AnimeStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case ON_GOING: return "ON_GOING";
        case FINISHED: return "FINISHED";
        case NEW: return "NEW";
        case UNDEFINED: return "UNDEFINED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Does the reverse of __AnimeStatus_enumToString. Matching is exact and case-sensitive, so a
  // stored "finished" throws instead of mapping to FINISHED.
  private AnimeStatus __AnimeStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "ON_GOING": return AnimeStatus.ON_GOING;
        case "FINISHED": return AnimeStatus.FINISHED;
        case "NEW": return AnimeStatus.NEW;
        case "UNDEFINED": return AnimeStatus.UNDEFINED;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
