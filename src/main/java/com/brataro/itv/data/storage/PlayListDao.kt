/*
 * Room DAO for the playlist table. Its SQL is built from DatabaseContract constants with
 * parameters appended, and getAllPlayLists returns a paging factory whose lists reload when the
 * table changes.
 */
package com.brataro.itv.data.storage

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brataro.itv.data.PlayList

@Dao
interface PlayListDao {
    @Insert
    fun insertPlayList(playList: PlayList): Long

    @Query(DatabaseContract.DELETE_PLAYLIST + ":playlistId")
    fun deletePlayList(playlistId: Int): Int

    @Query(DatabaseContract.GET_PLAYLIST_ID + ":playlistName")
    fun getPlaylistId(playlistName: String): Int?

    @Query(DatabaseContract.GET_PLAYLIST_NAME)
    fun getAllPlaylistNames(): Array<String>

    /**
     * The constant holds the start of the UPDATE; the SET and WHERE parts are appended here.
     */
    @Query(DatabaseContract.UPDATE_THUMBNAIL_URL + "thumbnailUrl = :thumbnailUrl WHERE roomId = :playlistId")
    fun updateThumbnailUrl(playlistId: Int, thumbnailUrl: String): Int

    @Query(DatabaseContract.GET_ALL_PLAYLISTS)
    fun getAllPlayLists(): DataSource.Factory<Int, PlayList>
}
