package com.brataro.itv.data.storage;

import android.content.Context;

import h.v.e_2;
import h.v.g_2;
import h.v.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

final public class AppDatabase_Impl extends AppDatabase {
  public volatile PlayListDao _playListDao;

  public volatile VideoDao _videoDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final h.x.a.b_2 _db = ((h.x.a.g.b_2) super.getOpenHelper()).a();
    try {
      super.beginTransaction();
      ((h.x.a.g.a) _db).f.execSQL("DELETE FROM `playlist`");
      ((h.x.a.g.a) _db).f.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, endTransaction in finally rolls both deletes back, so a
      // failing DELETE leaves the tables as they were.
      super.endTransaction();
      ((h.x.a.g.a) _db).a("PRAGMA wal_checkpoint(FULL)").close();
      if (!((h.x.a.g.a) _db).b()) {
        ((h.x.a.g.a) _db).f.execSQL("VACUUM");
      }
    }
  }

  @Override
  public h.x.a.c createOpenHelper(h.v.a config) {
    // Schema version 14 is handed over together with this callback and the two hashes.
    final h_2 _openCallback = new h_2(config, new h_2.a(14) {
      @Override
      public void createAllTables(h.x.a.b_2 _db) {
        ((h.x.a.g.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT)");
        ((h.x.a.g.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `video` (`videoId` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `playlistId` INTEGER, `description` TEXT NOT NULL, `isSearchResultVideo` INTEGER NOT NULL, `isViewed` INTEGER, `viewedTime` INTEGER, `searchKey` TEXT, PRIMARY KEY(`videoId`))");
        ((h.x.a.g.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((h.x.a.g.a) _db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7e360c55bb8d9c7ebedaf7b457404580\")");
      }

      @Override
      public void dropAllTables(h.x.a.b_2 _db) {
        ((h.x.a.g.a) _db).f.execSQL("DROP TABLE IF EXISTS `playlist`");
        ((h.x.a.g.a) _db).f.execSQL("DROP TABLE IF EXISTS `video`");
      }

      @Override
      public void onCreate(h.x.a.b_2 _db) {
        // A null callback list is skipped; its size is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((g_2.b_2) mCallbacks.get(_i)).a();
          }
        }
      }

      @Override
      public void onOpen(h.x.a.b_2 _db) {
        // The database is stored and tracking initialised before any callback runs, so callbacks
        // see an opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((g_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(h.x.a.b_2 _db) {
        h.v.n.a.a(_db);
      }

      @Override
      public void onPostMigrate(h.x.a.b_2 _db) {
      }

      @Override
      public void validateMigration(h.x.a.b_2 _db) {
        final HashMap<String, h.v.n.b_2.a> _columnsPlaylist = new HashMap<String, h.v.n.b_2.a>(3);
        _columnsPlaylist.put("roomId", new h.v.n.b_2.a("roomId", "INTEGER", true, 1));
        _columnsPlaylist.put("title", new h.v.n.b_2.a("title", "TEXT", true, 0));
        _columnsPlaylist.put("thumbnailUrl", new h.v.n.b_2.a("thumbnailUrl", "TEXT", false, 0));
        final HashSet<h.v.n.b_2.b_3> _foreignKeysPlaylist = new HashSet<h.v.n.b_2.b_3>(0);
        final HashSet<h.v.n.b_2.d_2> _indicesPlaylist = new HashSet<h.v.n.b_2.d_2>(0);
        final h.v.n.b_2 _infoPlaylist = new h.v.n.b_2("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final h.v.n.b_2 _existingPlaylist = h.v.n.b_2.a(_db, "playlist");
        // The expected playlist columns must match the CREATE TABLE statement in createAllTables
        // exactly; any difference in name, type, not-null flag or key position makes an upgraded
        // database fail here with both layouts in the message.
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          throw new IllegalStateException("Migration didn't properly handle playlist(com.brataro.itv.data.PlayList).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // Capacity 9 is the number of video columns; only videoId has primary key position 1, all
        // others 0.
        final HashMap<String, h.v.n.b_2.a> _columnsVideo = new HashMap<String, h.v.n.b_2.a>(9);
        _columnsVideo.put("videoId", new h.v.n.b_2.a("videoId", "TEXT", true, 1));
        _columnsVideo.put("title", new h.v.n.b_2.a("title", "TEXT", true, 0));
        _columnsVideo.put("thumbnailUrl", new h.v.n.b_2.a("thumbnailUrl", "TEXT", true, 0));
        _columnsVideo.put("playlistId", new h.v.n.b_2.a("playlistId", "INTEGER", false, 0));
        _columnsVideo.put("description", new h.v.n.b_2.a("description", "TEXT", true, 0));
        _columnsVideo.put("isSearchResultVideo", new h.v.n.b_2.a("isSearchResultVideo", "INTEGER", true, 0));
        _columnsVideo.put("isViewed", new h.v.n.b_2.a("isViewed", "INTEGER", false, 0));
        _columnsVideo.put("viewedTime", new h.v.n.b_2.a("viewedTime", "INTEGER", false, 0));
        _columnsVideo.put("searchKey", new h.v.n.b_2.a("searchKey", "TEXT", false, 0));
        final HashSet<h.v.n.b_2.b_3> _foreignKeysVideo = new HashSet<h.v.n.b_2.b_3>(0);
        final HashSet<h.v.n.b_2.d_2> _indicesVideo = new HashSet<h.v.n.b_2.d_2>(0);
        final h.v.n.b_2 _infoVideo = new h.v.n.b_2("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final h.v.n.b_2 _existingVideo = h.v.n.b_2.a(_db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle video(com.brataro.itv.data.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
      }
    },"7e360c55bb8d9c7ebedaf7b457404580", "c9446b9b06b9abc8f8554d5c257aa80e");
    final Context context = config.b;
    final String name = config.c;
    // A null context fails here, before any open helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    h.x.a.c.b_2 sqliteConfig = new h.x.a.c.b_2(context, name, _openCallback);
    return ((h.x.a.g.c) config.a).a(sqliteConfig);
  }

  @Override
  public e_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only playlist and video are tracked, with no shadow tables or views; a new table must be
    // added here as well.
    return new e_2(this, _shadowTablesMap, _viewTables, "playlist","video");
  }

  @Override
  public PlayListDao playListDao() {
    // The volatile field makes this double check valid, so each database object creates one DAO at
    // most.
    if (_playListDao != null) {
      return _playListDao;
    } else {
      synchronized(this) {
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
