/*
 * Maps rows of the SQLite table video to Video objects and back, on top of a RoomDatabase and
 * Room's paging and statement helpers. Writes go through one insertion adapter and four reusable
 * update or delete statements, each run inside a transaction that is committed only if the
 * statement finishes. Reads either build an eager List, a single count, a single Video, or a
 * DataSource.Factory that pages the same query and is tied to the video table. Booleans are stored
 * as 0 or 1 and the viewed time as a long, through the shared DateConverter.
 */
package com.brataro.itv.data.storage;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brataro.itv.data.Video;

import app.itv.support.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoDao_Impl implements VideoDao {
  /**
   * Database every query, statement and transaction in this class runs against; also passed to
   * each paging source and reusable statement.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole Video rows; its bind order must match the nine columns named in its INSERT text.
   */
  public final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  /**
   * Turns Date into a nullable long timestamp and back, used both when binding viewedTime and when
   * reading it.
   */
  public final DateConverter __converters = new DateConverter();

  /**
   * Each SharedSQLiteStatement below compiles its SQL once and hands it out through acquire and
   * release, so every caller must release in a finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchResult;

  public final SharedSQLiteStatement __preparedStmtOfDeleteVideo;

  public final SharedSQLiteStatement __preparedStmtOfUpdateVideoToViewed;

  public final SharedSQLiteStatement __preparedStmtOfUpdateVideoPlaylist;

  /**
   * Builds the insertion adapter and the four reusable statements up front; none of them touches
   * the database until first acquired or used.
   */
  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that breaks a key constraint replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `video`(`videoId`,`title`,`thumbnailUrl`,`playlistId`,`description`,`isSearchResultVideo`,`isViewed`,`viewedTime`,`searchKey`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Each nullable field binds SQL NULL when absent, because bindString and bindLong take no
        // null value.
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnailUrl());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlaylistId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final int _tmp;
        // The primitive flag always binds a value, so true becomes 1 and false becomes 0.
        _tmp = value.isSearchResultVideo() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Integer _tmp_1;
        // isViewed has three states: null binds NULL, true binds 1, false binds 0, and the read
        // paths turn them back the same way.
        if (value.isViewed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isViewed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // A null viewedTime converts to a null Long and is stored as NULL rather than a timestamp.
        final Long _tmp_2 = __converters.dateToTimestamp(value.getViewedTime());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getSearchKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSearchKey());
        }
      }
    };
    // Removes every row whose searchKey column equals the literal in the SQL; no argument is
    // bound.
    this.__preparedStmtOfDeleteAllSearchResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video WHERE searchKey = ''";
        return _query;
      }
    };
    // Despite being the delete statement, this is an UPDATE: it only rewrites playlistId of the
    // matching row and keeps the row.
    this.__preparedStmtOfDeleteVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE video SET playlistId = '' where videoId =  ?";
        return _query;
      }
    };
    // Marks one row viewed and stamps it; the first placeholder is the time, the second the
    // videoId, and deleteVideo's callers bind in that order.
    this.__preparedStmtOfUpdateVideoToViewed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE video SET isViewed = 1  , viewedTime = ? WHERE videoId = ?";
        return _query;
      }
    };
    // Moves one row to another playlist; the first placeholder is the new playlist, the second the
    // videoId.
    this.__preparedStmtOfUpdateVideoPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE video SET  playlistId = ? WHERE videoId = ?";
        return _query;
      }
    };
  }

  /**
   * Reads the current cursor row without requiring any column, used by caller-supplied queries
   * whose projection may be partial. A column absent from the cursor gives null, or false for
   * isSearchResultVideo, so a query selecting only videoId and title yields a Video with just
   * those two set.
   */
  private com.brataro.itv.data.Video __entityCursorConverter_comBrataroItvDataVideo(
      Cursor cursor) {
    final int _cursorIndexOfVideoId = cursor.getColumnIndex("videoId");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfThumbnailUrl = cursor.getColumnIndex("thumbnailUrl");
    final int _cursorIndexOfPlaylistId = cursor.getColumnIndex("playlistId");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfIsSearchResultVideo = cursor.getColumnIndex("isSearchResultVideo");
    final int _cursorIndexOfIsViewed = cursor.getColumnIndex("isViewed");
    final int _cursorIndexOfViewedTime = cursor.getColumnIndex("viewedTime");
    final int _cursorIndexOfSearchKey = cursor.getColumnIndex("searchKey");

    final String _tmpVideoId;
    // getColumnIndex returns -1 for a missing column; reading index -1 would throw, so that case
    // is handled first.
    if (_cursorIndexOfVideoId == -1) {
      _tmpVideoId = null;
    } else {
      _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpThumbnailUrl;
    if (_cursorIndexOfThumbnailUrl == -1) {
      _tmpThumbnailUrl = null;
    } else {
      _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
    }
    final Integer _tmpPlaylistId;
    if (_cursorIndexOfPlaylistId == -1) {
      _tmpPlaylistId = null;
    } else {
      // SQL NULL must be tested with isNull, because getInt would return 0 and lose the difference
      // between no playlist and playlist 0.
      if (cursor.isNull(_cursorIndexOfPlaylistId)) {
        _tmpPlaylistId = null;
      } else {
        _tmpPlaylistId = cursor.getInt(_cursorIndexOfPlaylistId);
      }
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final boolean _tmpIsSearchResultVideo;
    // The field is primitive, so a missing column falls back to false and any nonzero stored value
    // reads as true.
    if (_cursorIndexOfIsSearchResultVideo == -1) {
      _tmpIsSearchResultVideo = false;
    } else {
      _tmpIsSearchResultVideo = cursor.getInt(_cursorIndexOfIsSearchResultVideo) != 0;
    }
    // A present column holding NULL stays null, 0 reads false and any other integer, such as 1 or
    // 2, reads true.
    final Boolean _tmpIsViewed;
    if (_cursorIndexOfIsViewed == -1) {
      _tmpIsViewed = null;
    } else {
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsViewed)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsViewed);
      }
      _tmpIsViewed = _tmp == null ? null : _tmp != 0;
    }
    // The timestamp passes through DateConverter, so NULL stays a null Date.
    final Date _tmpViewedTime;
    if (_cursorIndexOfViewedTime == -1) {
      _tmpViewedTime = null;
    } else {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfViewedTime)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfViewedTime);
      }
      _tmpViewedTime = __converters.fromTimestamp(_tmp_1);
    }
    final String _tmpSearchKey;
    if (_cursorIndexOfSearchKey == -1) {
      _tmpSearchKey = null;
    } else {
      _tmpSearchKey = cursor.getString(_cursorIndexOfSearchKey);
    }
    // Constructor argument order must match the column order used in the insertion adapter and the
    // other read loops.
    return new com.brataro.itv.data.Video(_tmpVideoId,_tmpTitle,_tmpThumbnailUrl,_tmpPlaylistId,_tmpDescription,_tmpIsSearchResultVideo,_tmpIsViewed,_tmpViewedTime,_tmpSearchKey);
  }

  @Override
  public List<Long> insertVideos(final com.brataro.itv.data.Video... video) {
    // The transaction makes the whole batch atomic: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back all rows of the call.
    __db.beginTransaction();
    try {
      // Returns one row id per argument in argument order; an empty argument list gives an empty
      // list.
      final List<Long> _result = __insertionAdapterOfVideo.insertAndReturnIdsList(video);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Pages an arbitrary query supplied by the caller, which is why rows go through the tolerant
   * converter instead of fixed column indexes.
   */
  @Override
  public DataSource.Factory<Integer, com.brataro.itv.data.Video> getAllVideos(
      final SupportSQLiteQuery _internalQuery) {
    return new DataSource.Factory<Integer, com.brataro.itv.data.Video>() {
      @Override
      public LimitOffsetDataSource<com.brataro.itv.data.Video> create() {
        // The video table name lets the source be invalidated when that table changes, so the
        // pager reloads after inserts and updates.
        return new LimitOffsetDataSource<com.brataro.itv.data.Video>(__db, _internalQuery, false, "video") {
          @Override
          public List<com.brataro.itv.data.Video> convertRows(Cursor cursor) {
            // Each page cursor holds only that page's rows, so its count sizes the list exactly.
            final List<com.brataro.itv.data.Video> listResult = new ArrayList<com.brataro.itv.data.Video>(cursor.getCount());
            while(cursor.moveToNext()) {
              listResult.add(__entityCursorConverter_comBrataroItvDataVideo(cursor));
            }
            return listResult;
          }
        };
      }
    };
  }

  /**
   * Pages the rows whose searchKey matches the argument; a null key binds NULL, and since NULL
   * never equals anything under "=", that case returns no rows.
   */
  @Override
  public DataSource.Factory<Integer, com.brataro.itv.data.Video> loadAllSearchResult(
      final String searchKey) {
    // The statement is acquired and bound once here and reused by every DataSource the factory
    // creates, including ones made after invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video  WHERE searchKey = ?", 1);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    return new DataSource.Factory<Integer, com.brataro.itv.data.Video>() {
      @Override
      public LimitOffsetDataSource<com.brataro.itv.data.Video> create() {
        return new LimitOffsetDataSource<com.brataro.itv.data.Video>(__db, _statement, false, "video") {
          @Override
          public List<com.brataro.itv.data.Video> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page and not per row; a missing column throws
            // instead of being skipped, since SELECT * always returns all nine.
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfIsSearchResultVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isSearchResultVideo");
            final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(cursor, "isViewed");
            final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(cursor, "viewedTime");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(cursor, "searchKey");
            // Rows are decoded with the same rules as the tolerant converter, except that every
            // column is required.
            final List<com.brataro.itv.data.Video> listResult = new ArrayList<com.brataro.itv.data.Video>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Video _item;
              final String _tmpVideoId;
              _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpThumbnailUrl;
              _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
              final Integer _tmpPlaylistId;
              if (cursor.isNull(_cursorIndexOfPlaylistId)) {
                _tmpPlaylistId = null;
              } else {
                _tmpPlaylistId = cursor.getInt(_cursorIndexOfPlaylistId);
              }
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final boolean _tmpIsSearchResultVideo;
              final int _tmp;
              // Any nonzero stored integer counts as a search result, matching how the write side
              // stores 1.
              _tmp = cursor.getInt(_cursorIndexOfIsSearchResultVideo);
              _tmpIsSearchResultVideo = _tmp != 0;
              final Boolean _tmpIsViewed;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfIsViewed)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsViewed);
              }
              // Keeps the three-state isViewed: NULL, 0 and nonzero map to null, false and true.
              _tmpIsViewed = _tmp_1 == null ? null : _tmp_1 != 0;
              final Date _tmpViewedTime;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfViewedTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfViewedTime);
              }
              // A NULL viewedTime is passed to the converter as null and comes back as a null
              // Date.
              _tmpViewedTime = __converters.fromTimestamp(_tmp_2);
              final String _tmpSearchKey;
              _tmpSearchKey = cursor.getString(_cursorIndexOfSearchKey);
              _item = new Video(_tmpVideoId,_tmpTitle,_tmpThumbnailUrl,_tmpPlaylistId,_tmpDescription,_tmpIsSearchResultVideo,_tmpIsViewed,_tmpViewedTime,_tmpSearchKey);
              listResult.add(_item);
            }
            return listResult;
          }
        };
      }
    };
  }

  /**
   * Same filter as loadAllSearchResult, but runs now on the calling thread and returns every
   * matching row at once.
   */
  @Override
  public List<com.brataro.itv.data.Video> getAllSearchResult(final String searchKey) {
    final String _sql = "SELECT * FROM video  WHERE searchKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // The false argument means no cancellation signal is used, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsSearchResultVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearchResultVideo");
      final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
      final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedTime");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      // An empty result gives an empty list, never null.
      final List<com.brataro.itv.data.Video> _result = new ArrayList<com.brataro.itv.data.Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        final Integer _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpIsSearchResultVideo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSearchResultVideo);
        _tmpIsSearchResultVideo = _tmp != 0;
        final Boolean _tmpIsViewed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsViewed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsViewed);
        }
        _tmpIsViewed = _tmp_1 == null ? null : _tmp_1 != 0;
        final Date _tmpViewedTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfViewedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfViewedTime);
        }
        _tmpViewedTime = __converters.fromTimestamp(_tmp_2);
        final String _tmpSearchKey;
        _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
        _item = new Video(_tmpVideoId,_tmpTitle,_tmpThumbnailUrl,_tmpPlaylistId,_tmpDescription,_tmpIsSearchResultVideo,_tmpIsViewed,_tmpViewedTime,_tmpSearchKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both even when decoding throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a caller-built query and reads only column 0 of the first row, so the query is expected
   * to select a count or another single integer.
   */
  @Override
  public int getCountVideos(final SupportSQLiteQuery query) {
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      // An empty result reports 0 rather than failing; further rows and columns are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Pages the viewed rows, newest viewedTime first; rows with isViewed NULL or 0 are left out.
   */
  @Override
  public DataSource.Factory<Integer, com.brataro.itv.data.Video> getVideoPlayed() {
    final String _sql = "SELECT * FROM video WHERE isViewed = 1 ORDER BY viewedTime DESC";
    // No placeholders, so the statement needs zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, com.brataro.itv.data.Video>() {
      @Override
      public LimitOffsetDataSource<com.brataro.itv.data.Video> create() {
        return new LimitOffsetDataSource<com.brataro.itv.data.Video>(__db, _statement, false, "video") {
          @Override
          public List<com.brataro.itv.data.Video> convertRows(Cursor cursor) {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfIsSearchResultVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isSearchResultVideo");
            final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(cursor, "isViewed");
            final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(cursor, "viewedTime");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(cursor, "searchKey");
            final List<com.brataro.itv.data.Video> listResult = new ArrayList<com.brataro.itv.data.Video>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Video _item;
              final String _tmpVideoId;
              _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpThumbnailUrl;
              _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
              final Integer _tmpPlaylistId;
              if (cursor.isNull(_cursorIndexOfPlaylistId)) {
                _tmpPlaylistId = null;
              } else {
                _tmpPlaylistId = cursor.getInt(_cursorIndexOfPlaylistId);
              }
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              final boolean _tmpIsSearchResultVideo;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsSearchResultVideo);
              _tmpIsSearchResultVideo = _tmp != 0;
              final Boolean _tmpIsViewed;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfIsViewed)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsViewed);
              }
              _tmpIsViewed = _tmp_1 == null ? null : _tmp_1 != 0;
              final Date _tmpViewedTime;
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfViewedTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfViewedTime);
              }
              _tmpViewedTime = __converters.fromTimestamp(_tmp_2);
              final String _tmpSearchKey;
              _tmpSearchKey = cursor.getString(_cursorIndexOfSearchKey);
              _item = new Video(_tmpVideoId,_tmpTitle,_tmpThumbnailUrl,_tmpPlaylistId,_tmpDescription,_tmpIsSearchResultVideo,_tmpIsViewed,_tmpViewedTime,_tmpSearchKey);
              listResult.add(_item);
            }
            return listResult;
          }
        };
      }
    };
  }

  /**
   * Returns how many rows the DELETE removed; 0 when none matched.
   */
  @Override
  public int deleteAllSearchResult() {
    // The reusable statement is acquired before the transaction and released after it ends, so it
    // is returned even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchResult.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearchResult.release(_stmt);
    }
  }

  /**
   * Runs a caller-built query and returns the integer in column 0 of its first row, or 0 when it
   * yields no rows; nothing here deletes by itself.
   */
  @Override
  public int deleteOldVideosOfAPlaylist(final SupportSQLiteQuery query) {
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first row of a caller-built query, decoded with the tolerant converter, or null
   * when it yields no rows.
   */
  @Override
  public com.brataro.itv.data.Video getASpecificVideo(final SupportSQLiteQuery query) {
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final com.brataro.itv.data.Video _result;
      // Any rows after the first are ignored, so a query matching several videos returns only the
      // one the query orders first.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comBrataroItvDataVideo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the number of rows changed by the playlist-clearing UPDATE, 0 if the videoId is absent
   * or null.
   */
  @Override
  public int deleteVideo(final String videoId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (videoId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, videoId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideo.release(_stmt);
    }
  }

  /**
   * Returns how many rows were marked viewed; a null date still sets isViewed to 1 but stores
   * viewedTime as NULL, and such rows appear in getVideoPlayed wherever the database sorts NULL
   * among the times.
   */
  @Override
  public int updateVideoToViewed(final String videoId, final Date date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoToViewed.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The date becomes a long timestamp, so the same value read back through the converter
      // yields an equal Date.
      final Long _tmp = __converters.dateToTimestamp(date);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      // Bind positions must follow the placeholder order of the UPDATE: time first, then videoId.
      _argIndex = 2;
      if (videoId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, videoId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVideoToViewed.release(_stmt);
    }
  }

  /**
   * Returns how many rows had their playlistId replaced; the int is bound as a long since SQLite
   * stores integers as 64-bit values.
   */
  @Override
  public int updateVideoPlaylist(final String videoId, final int playlist) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoPlaylist.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, playlist);
      _argIndex = 2;
      if (videoId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, videoId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVideoPlaylist.release(_stmt);
    }
  }

  /**
   * Counts rows by the isSearchResultVideo flag rather than by searchKey, so it can differ from
   * the size of getAllSearchResult for a given key.
   */
  @Override
  public int getCountSearchVideoResult() {
    // COUNT(*) always yields one row, so the 0 fallback below is only reached if the cursor is
    // empty.
    final String _sql = "SELECT COUNT(*) FROM video WHERE isSearchResultVideo = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
