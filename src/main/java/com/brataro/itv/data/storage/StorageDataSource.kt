/*
 * Wraps an optional AppDatabase and forwards playlist and video reads and writes to its
 * playListDao and videoDao. Each call uses safe calls, so with a null database most methods return
 * null, deleteVideo returns 0 and addVideoToPlaylist returns false. Paged lists come back as
 * DataSource.Factory for the paging library, and single rows, lists and affected-row counts come
 * back directly.
 */
package com.brataro.itv.data.storage

import android.util.Log

import com.brataro.itv.utilities.MyLogger

import com.brataro.itv.data.PlayList
import com.brataro.itv.data.Video

import androidx.paging.DataSource

import androidx.sqlite.db.SimpleSQLiteQuery

import java.util.Date

class StorageDataSource(private val mDatabase: AppDatabase?) : MyLogger {
    override fun log(message: String) {
        // The tag is the simple class name, "StorageDataSource".
        Log.d(StorageDataSource::class.java.simpleName, message)
    }

    fun getPlaylistId(playlistName: String): Int? {
        return mDatabase?.playListDao()?.getPlaylistId(playlistName)
    }

    fun getPlaylistVideos(playlistId: Int): DataSource.Factory<Int, Video>? {
        // playlistId is an Int, so the formatted text holds only digits; for example, 7 gives
        // playlistId = '7', and no bind arguments are passed.
        val query = String.format("SELECT * FROM video WHERE playlistId = '%s'", playlistId)
        return mDatabase?.videoDao()?.getAllVideos(SimpleSQLiteQuery(query, null))
    }

    fun getPlayListNames(): Array<String>? {
        return mDatabase?.playListDao()?.getAllPlaylistNames()
    }

    fun deleteVideo(videoId: String): Int {
        // A null database reports zero deleted rows instead of null.
        return mDatabase?.videoDao()?.deleteVideo(videoId) ?: 0
    }

    fun addVideoToPlaylist(videoId: String, playlistId: Int): Boolean {
        // True only when at least one row was updated; a missing video or a null database yields
        // 0, so the result is false.
        return (mDatabase?.videoDao()?.updateVideoPlaylist(videoId, playlistId) ?: 0) > 0
    }

    fun getVideo(videoId: String): Video? {
        // videoId is bound as an argument rather than spliced into the SQL text
        val query = "SELECT * FROM video WHERE videoId = ?"
        return mDatabase?.videoDao()?.getASpecificVideo(SimpleSQLiteQuery(query, arrayOf<Any?>(videoId)))
    }

    fun createPlaylist(playlist: PlayList): Long? {
        return mDatabase?.playListDao()?.insertPlayList(playlist)
    }

    fun deletePlayList(playlistId: Int): Int? {
        return mDatabase?.playListDao()?.deletePlayList(playlistId)
    }

    fun updateThumbnailUrl(playlistId: Int, thumbnailUrl: String): Int? {
        return mDatabase?.playListDao()?.updateThumbnailUrl(playlistId, thumbnailUrl)
    }

    fun saveViewedVideo(videoId: String, viewTime: Date): Int? {
        return mDatabase?.videoDao()?.updateVideoToViewed(videoId, viewTime)
    }

    fun insertVideoSearchResult(searchResultVideos: List<Video>): List<Long>? {
        // The spread turns the list into the DAO's vararg array; an empty list passes an empty
        // array.
        return mDatabase?.videoDao()?.insertVideos(*searchResultVideos.toTypedArray())
    }

    fun deleteAllVideoSearchResult(): Int? {
        return mDatabase?.videoDao()?.deleteAllSearchResult()
    }

    fun getVideoSearchResult(searchKey: String): List<Video>? {
        return mDatabase?.videoDao()?.getAllSearchResult(searchKey)
    }

    /**
     * Same search key as getVideoSearchResult, but returned as a paged factory rather than a full
     * list.
     */
    fun loadVideoSearchResult(searchKey: String): DataSource.Factory<Int, Video>? {
        return mDatabase?.videoDao()?.loadAllSearchResult(searchKey)
    }

    fun getAllPlayLists(): DataSource.Factory<Int, PlayList>? {
        return mDatabase?.playListDao()?.getAllPlayLists()
    }

    fun getVideoPlayed() : DataSource.Factory<Int, Video>?{
        return mDatabase?.videoDao()?.getVideoPlayed()
    }
}
