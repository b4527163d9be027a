/*
 * Saves and lists video playback positions in video_player_table through Room, with each operation
 * run as a suspending call through CoroutinesRoom.execute. addCurrentPosition writes one
 * VideoPlayerModel inside a transaction, using an insertion adapter built once in the constructor.
 * readAllData maps every row back into a VideoPlayerModel. Both methods use the database passed to
 * the constructor, and this class offers no delete or filtered query.
 */
package com.aldevel.animeson.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldevel.animeson.data.model.VideoPlayerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPlayerDao_Impl implements VideoPlayerDao {
  // The one database that both the insertion adapter and readAllData use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoPlayerModel> __insertionAdapterOfVideoPlayerModel;

  public VideoPlayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoPlayerModel = new EntityInsertionAdapter<VideoPlayerModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite generates one; OR REPLACE means saving a record whose
        // id already exists overwrites the old position with the new one.
        return "INSERT OR REPLACE INTO `video_player_table` (`id`,`animeName`,`currentPosition`,`total`,`episodeId`,`animeId`,`episode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayerModel value) {
        // Bind positions 1 to 7 must follow the column order in createQuery. currentPosition and
        // total are bound directly as numbers, so they are never stored as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAnimeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnimeName());
        }
        stmt.bindLong(3, value.getCurrentPosition());
        stmt.bindLong(4, value.getTotal());
        if (value.getEpisodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpisodeId());
        }
        if (value.getAnimeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnimeId());
        }
        if (value.getEpisode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEpisode());
        }
      }
    };
  }

  @Override
  public Object addCurrentPosition(final VideoPlayerModel videoPlayerModel,
      final Continuation<? super Unit> continuation) {
    // The flag true runs this work as a write inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of OR REPLACE, inserting a model whose id matches an existing row replaces
          // that whole row. A model with id 0 always adds a new row.
          __insertionAdapterOfVideoPlayerModel.insert(videoPlayerModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object readAllData(final Continuation<? super List<VideoPlayerModel>> continuation) {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them, and
    // callers cannot rely on that order.
    final String _sql = "SELECT * FROM video_player_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VideoPlayerModel>>() {
      @Override
      public List<VideoPlayerModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, and the lookup throws if
          // a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnimeName = CursorUtil.getColumnIndexOrThrow(_cursor, "animeName");
          final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          // The list is sized to the row count; an empty table gives an empty list.
          final List<VideoPlayerModel> _result = new ArrayList<VideoPlayerModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoPlayerModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAnimeName;
            if (_cursor.isNull(_cursorIndexOfAnimeName)) {
              _tmpAnimeName = null;
            } else {
              _tmpAnimeName = _cursor.getString(_cursorIndexOfAnimeName);
            }
            final int _tmpCurrentPosition;
            // Position and total are written with bindLong but read with getInt, which matches the
            // int parameters that the VideoPlayerModel constructor takes here.
            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpAnimeId;
            if (_cursor.isNull(_cursorIndexOfAnimeId)) {
              _tmpAnimeId = null;
            } else {
              _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            _item = new VideoPlayerModel(_tmpId,_tmpAnimeName,_tmpCurrentPosition,_tmpTotal,_tmpEpisodeId,_tmpAnimeId,_tmpEpisode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The finally block closes the cursor and releases the query even when reading a row
          // throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The model uses no custom types, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
