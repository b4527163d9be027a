/*
 * Builds and opens the Room database behind three tables: downloads, video playback positions and
 * recent searches. createOpenHelper gives Room a version-2 delegate that creates, drops and
 * validates these tables and passes each event on to the registered callbacks. validateTable
 * builds the expected shape of each table and compares it with what SQLite reports. Each DAO is
 * built on first request and then reused. clearAllTables empties all three tables in one
 * transaction, and the invalidation tracker watches the same three tables so that observers hear
 * about writes.
 */
package com.aldevel.animeson.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.aldevel.animeson.data.dao.DownloadDao;
import com.aldevel.animeson.data.dao.DownloadDao_Impl;
import com.aldevel.animeson.data.dao.RecentlySearchedDao;
import com.aldevel.animeson.data.dao.RecentlySearchedDao_Impl;
import com.aldevel.animeson.data.dao.VideoPlayerDao;
import com.aldevel.animeson.data.dao.VideoPlayerDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AnimesonDatabase (schema version 2): the three tables the committed
 * *Dao_Impl classes read and write, each with an auto-generated integer id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnimesonDatabase_Impl extends AnimesonDatabase {
  // Volatile so that the unlocked first read in the DAO getters sees an instance that another
  // thread has fully built; the two fields below work the same way.
  private volatile DownloadDao _downloadDao;

  private volatile VideoPlayerDao _videoPlayerDao;

  private volatile RecentlySearchedDao _recentlySearchedDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is compared with the version stored in the file; a different stored version goes
    // through RoomOpenHelper's migration handling rather than createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The table and column names and types here must match the validateTable calls in
        // onValidateSchema, or opening an existing file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animeTitle` TEXT NOT NULL, `animeId` TEXT NOT NULL, `animeImage` TEXT NOT NULL, `progress` TEXT NOT NULL, `totalLength` TEXT NOT NULL, `isFinish` INTEGER NOT NULL, `animeName` TEXT NOT NULL, `episode` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_player_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animeName` TEXT NOT NULL, `currentPosition` INTEGER NOT NULL, `total` INTEGER NOT NULL, `episodeId` TEXT NOT NULL, `animeId` TEXT NOT NULL, `episode` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_searched_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animeName` TEXT NOT NULL, `animeImage` TEXT NOT NULL, `animeYear` TEXT NOT NULL, `animeStatus` TEXT NOT NULL, `genres` TEXT NOT NULL, `isMyList` INTEGER NOT NULL, `animeId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is later compared with the hash passed to RoomOpenHelper below. IF
        // NOT EXISTS and INSERT OR REPLACE let these statements run on an existing file without
        // errors.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e386bbd6156ecf7658930efea176f334')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `download_table`");
        db.execSQL("DROP TABLE IF EXISTS `video_player_table`");
        db.execSQL("DROP TABLE IF EXISTS `last_searched_table`");
        // The field is read into a local once, so the loop walks a single list; callbacks learn
        // that the data was dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so both can use
        // the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Compares each table on disk with the one createAllTables makes; the first difference is
       * reported.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Later tables are only checked while the earlier ones pass, so the message names the
        // first mismatch. For example, if download_table lacks progress, the result names
        // download_table and the other two tables are never read.
        RoomOpenHelper.ValidationResult _result = validateTable(db, "download_table", "DownloadModel",
            "animeTitle TEXT", "animeId TEXT", "animeImage TEXT", "progress TEXT", "totalLength TEXT",
            "isFinish INTEGER", "animeName TEXT", "episode TEXT");
        if (_result.isValid) {
          _result = validateTable(db, "video_player_table", "VideoPlayerModel", "animeName TEXT",
              "currentPosition INTEGER", "total INTEGER", "episodeId TEXT", "animeId TEXT", "episode TEXT");
        }
        if (_result.isValid) {
          _result = validateTable(db, "last_searched_table", "RecentlySearchedModel", "animeName TEXT",
              "animeImage TEXT", "animeYear TEXT", "animeStatus TEXT", "genres TEXT", "isMyList INTEGER",
              "animeId TEXT");
        }
        return _result;
      }
    }, "e386bbd6156ecf7658930efea176f334", "e386bbd6156ecf7658930efea176f334");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Expected table: the integer primary key `id` plus the given "name TYPE" columns, all NOT NULL.
   */
  private static RoomOpenHelper.ValidationResult validateTable(SupportSQLiteDatabase db,
      String table, String entity, String... columns) {
    // Sized for the given columns plus id.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length + 1);
    // id is primary key position 1, typed INTEGER to match the AUTOINCREMENT column that
    // createAllTables makes.
    _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    for (String _column : columns) {
      // Splits on a single space, so each spec must be "name TYPE"; "isFinish INTEGER" gives the
      // name isFinish and the type INTEGER. A spec without a space throws
      // ArrayIndexOutOfBoundsException at _parts[1].
      final String[] _parts = _column.split(" ");
      // Position 0 marks each of these columns as outside the primary key.
      _columns.put(_parts[0], new TableInfo.Column(_parts[0], _parts[1], true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    // No foreign keys or indices are expected, so one present on disk makes the comparison fail.
    final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    // Reads the table as SQLite currently describes it; a missing table gives a description that
    // does not equal the expected one.
    final TableInfo _existing = TableInfo.read(db, table);
    if (!_info.equals(_existing)) {
      // The message names the table and its model class in com.aldevel.animeson.data.model,
      // followed by the expected and found descriptions.
      return new RoomOpenHelper.ValidationResult(false, table + "(com.aldevel.animeson.data.model." + entity + ").\n"
          + " Expected:\n" + _info + "\n"
          + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names exactly; a write to any of them notifies the
    // observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_table", "video_player_table", "last_searched_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes share one transaction, so either every table is emptied or none is.
      _db.execSQL("DELETE FROM `download_table`");
      _db.execSQL("DELETE FROM `video_player_table`");
      _db.execSQL("DELETE FROM `last_searched_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it succeeded. VACUUM cannot run inside a
      // transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO's required converter classes, which Room checks against the converters that were
    // configured.
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoPlayerDao.class, VideoPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentlySearchedDao.class, RecentlySearchedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, as no auto-migrations are declared.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so no migration comes from auto-migration specs.
    return new ArrayList<Migration>();
  }

  @Override
  public DownloadDao downloadDao() {
    // Fast path with no lock once the DAO exists; the synchronized block makes sure only one
    // instance is built when two threads race on the first call.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public VideoPlayerDao videoPlayerDao() {
    // Same lazy, single-instance pattern as downloadDao.
    if (_videoPlayerDao != null) {
      return _videoPlayerDao;
    } else {
      synchronized(this) {
        if(_videoPlayerDao == null) {
          _videoPlayerDao = new VideoPlayerDao_Impl(this);
        }
        return _videoPlayerDao;
      }
    }
  }

  @Override
  public RecentlySearchedDao recentlySearchedDao() {
    // Same lazy, single-instance pattern as downloadDao.
    if (_recentlySearchedDao != null) {
      return _recentlySearchedDao;
    } else {
      synchronized(this) {
        if(_recentlySearchedDao == null) {
          _recentlySearchedDao = new RecentlySearchedDao_Impl(this);
        }
        return _recentlySearchedDao;
      }
    }
  }
}
