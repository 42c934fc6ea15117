/*
 * Implements the app's Room database over the playlist and video tables. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates the version-14 schema and forwards
 * create and open events to any registered callbacks. The final helper comes from the
 * configuration's own factory. createInvalidationTracker watches both tables so observers hear
 * about writes. Each DAO accessor creates its instance on first use and then hands that same
 * instance to every later caller, while clearAllTables empties both tables in one transaction.
 */
package com.brataro.itv.data.storage;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

final public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked null check in playListDao sees an instance that was fully built
   * under the lock.
   */
  public volatile PlayListDao _playListDao;

  public volatile VideoDao _videoDao;

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure on the video table rolls back the
      // playlist delete too.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `playlist`");
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even when a delete threw: the checkpoint moves write-ahead log pages into
      // the main file before VACUUM can shrink it, and close releases the cursor.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 14 and the hashes passed after the delegate let the helper decide whether to create,
    // migrate or reject the stored schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT)");
        // playlistId is a nullable integer with no foreign key, so removing a playlist row leaves
        // its videos in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`videoId` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `playlistId` INTEGER, `description` TEXT NOT NULL, `isSearchResultVideo` INTEGER NOT NULL, `isViewed` INTEGER, `viewedTime` INTEGER, `searchKey` TEXT, PRIMARY KEY(`videoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash given as the first hash argument below, at fixed row 42,
        // so a later open can compare stored and expected schemas.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7e360c55bb8d9c7ebedaf7b457404580\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `video`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is saved before tracker setup and callbacks, which may rely on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // on disk. The last Column argument is the primary-key position, 1 for the key column and
        // 0 otherwise. For example, if a migration left playlist.thumbnailUrl NOT NULL, its
        // notNull flag would be true against an expected false, the TableInfo objects would
        // differ, and opening would fail with IllegalStateException.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(3);
        _columnsPlaylist.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1));
        _columnsPlaylist.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsPlaylist.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          throw new IllegalStateException("Migration didn't properly handle playlist(com.brataro.itv.data.PlayList).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(9);
        _columnsVideo.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1));
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsVideo.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0));
        _columnsVideo.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", false, 0));
        _columnsVideo.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsVideo.put("isSearchResultVideo", new TableInfo.Column("isSearchResultVideo", "INTEGER", true, 0));
        _columnsVideo.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", false, 0));
        _columnsVideo.put("viewedTime", new TableInfo.Column("viewedTime", "INTEGER", false, 0));
        _columnsVideo.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.brataro.itv.data.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
      }
    },"7e360c55bb8d9c7ebedaf7b457404580", "c9446b9b06b9abc8f8554d5c257aa80e");
    final Context context = config.context;
    final String name = config.name;
    // The SQLite configuration builder needs a context, so a missing one fails here before the
    // helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so invalidation covers only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playlist","video");
  }

  @Override
  public PlayListDao playListDao() {
    // Fast path without locking once the DAO exists.
    if (_playListDao != null) {
      return _playListDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and taking the lock.
        if(_playListDao == null) {
          _playListDao = new PlayListDao_Impl(this);
        }
        return _playListDao;
      }
    }
  }

  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }
}
