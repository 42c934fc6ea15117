/*
 * Carries out each PlayListDao call with SQLite statements on the database held in __db. Writes
 * run in a transaction that commits only once setTransactionSuccessful is reached, so a throwing
 * statement ends in rollback. The delete and thumbnail statements are compiled once, acquired on
 * each call and released in finally. Reads bind into pooled RoomSQLiteQuery objects and close
 * their cursor and release the query however they end. The paged query returns a factory, so each
 * invalidation gets a fresh LimitOffsetDataSource.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brataro.itv.data.PlayList;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PlayListDao over the `playlist` table, in the same way as VideoDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class PlayListDao_Impl implements PlayListDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PlayList> __insertionAdapterOfPlayList;

  public final SharedSQLiteStatement __preparedStmtOfDeletePlayList;

  public final SharedSQLiteStatement __preparedStmtOfUpdateThumbnailUrl;

  public PlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayList = new EntityInsertionAdapter<PlayList>(__db) {
      @Override
      public String createQuery() {
        // roomId 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `playlist` (`roomId`,`title`,`thumbnailUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayList value) {
        // Binding follows the INSERT's column order: roomId, title, thumbnailUrl. A null value
        // binds SQL NULL.
        stmt.bindLong(1, value.getRoomId());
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
      }
    };
    this.__preparedStmtOfDeletePlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM playlist WHERE roomId = ?";
      }
    };
    this.__preparedStmtOfUpdateThumbnailUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE playlist SET thumbnailUrl = ? WHERE roomId = ?";
      }
    };
  }

  @Override
  public long insertPlayList(final PlayList playList) {
    __db.beginTransaction();
    try {
      // OR ABORT makes a clash, such as an explicit roomId that already exists, fail with an error
      // instead of replacing the row. That error reaches endTransaction without success set, so
      // nothing is kept.
      final long _result = __insertionAdapterOfPlayList.insertAndReturnId(playList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePlayList(final int playlistId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlayList.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, playlistId);
      // Returns the number of rows deleted, which is 0 when no playlist has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlayList.release(_stmt);
    }
  }

  @Override
  public Integer getPlaylistId(final String playlistName) {
    // Matches the exact title. With no ORDER BY, duplicate titles give whichever matching row
    // SQLite returns first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT roomId FROM playlist WHERE title = ?", 1);
    // A null name binds NULL, and title = NULL matches no row in SQL, so the result is null.
    if (playlistName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, playlistName);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // No row, or a NULL id, gives null.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getAllPlaylistNames() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT title FROM playlist", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The array is sized from the row count, so an empty table gives an empty array; a NULL
      // title leaves null in its slot.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        _result[_index++] = _cursor.getString(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateThumbnailUrl(final int playlistId, final String thumbnailUrl) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThumbnailUrl.acquire();
    __db.beginTransaction();
    try {
      // A null URL binds NULL, which clears the playlist's thumbnail.
      if (thumbnailUrl == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, thumbnailUrl);
      }
      _stmt.bindLong(2, playlistId);
      // Returns the rows changed, which is 0 when the id is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateThumbnailUrl.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, PlayList> getAllPlayLists() {
    // Acquired once per getAllPlayLists call and shared by every data source its factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlist", 0);
    return new DataSource.Factory<Integer, PlayList>() {
      @Override
      public LimitOffsetDataSource<PlayList> create() {
        // false runs the count and page queries without a wrapping transaction. Naming playlist
        // registers an observer, so any write to that table invalidates this source and the list
        // is rebuilt through create().
        return new LimitOffsetDataSource<PlayList>(__db, _statement, false, "playlist") {
          @Override
          public List<PlayList> convertRows(Cursor cursor) {
            // Indexes are found by column name on each page, so SELECT * column order does not
            // matter; a missing column throws.
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            final List<PlayList> listResult = new ArrayList<PlayList>(cursor.getCount());
            while (cursor.moveToNext()) {
              listResult.add(new PlayList(cursor.getInt(_cursorIndexOfRoomId), cursor.getString(_cursorIndexOfTitle),
                  cursor.getString(_cursorIndexOfThumbnailUrl)));
            }
            return listResult;
          }
        };
      }
    };
  }
}
