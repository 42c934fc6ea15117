/*
 * Room DAO for the video table. It mixes fixed queries built from DatabaseContract constants with
 * raw queries whose SQL the caller supplies. The raw read that feeds paging declares Video as
 * observed, so its lists still refresh after writes.
 */
package com.brataro.itv.data.storage

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.brataro.itv.data.Video
import java.util.Date

@Dao
interface VideoDao {
    /**
     * REPLACE deletes any row with the same videoId before inserting, so a re-saved video keeps no
     * column that is not set on the new object. One row id is returned per video.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideos(vararg video: Video): List<Long>

    @RawQuery(observedEntities = [Video::class])
    fun getAllVideos(query: SupportSQLiteQuery): DataSource.Factory<Int, Video>

    /**
     * The same query appears twice: as a paging factory for display, and as a plain list for
     * one-off reads.
     */
    @Query(DatabaseContract.GET_ALL_SEARCH_RESULT + " WHERE searchKey = :searchKey")
    fun loadAllSearchResult(searchKey: String): DataSource.Factory<Int, Video>

    @Query(DatabaseContract.GET_ALL_SEARCH_RESULT + " WHERE searchKey = :searchKey")
    fun getAllSearchResult(searchKey: String): List<Video>

    @RawQuery
    fun getCountVideos(query: SupportSQLiteQuery): Int

    @Query(DatabaseContract.GET_VIDEOS_PLAYED)
    fun getVideoPlayed(): DataSource.Factory<Int, Video>

    @Query(DatabaseContract.DELETE_ALL_SEARCH_RESULT)
    fun deleteAllSearchResult(): Int

    @RawQuery
    fun deleteOldVideosOfAPlaylist(query: SupportSQLiteQuery): Int

    @RawQuery
    fun getASpecificVideo(query: SupportSQLiteQuery): Video?

    @Query(DatabaseContract.DELETE_VIDEO + " :videoId")
    fun deleteVideo(videoId: String): Int

    @Query(DatabaseContract.UPDATE_VIDEO_TO_VIEWED + " , viewedTime = :date WHERE videoId = :videoId")
    fun updateVideoToViewed(videoId: String, date: Date): Int

    @Query(DatabaseContract.UPDATE_VIDEO_PLAYLIST + " playlistId = :playlist WHERE videoId = :videoId")
    fun updateVideoPlaylist(videoId: String, playlist: Int): Int

    @Query(DatabaseContract.GET_COUNT_SEARCH_VIDEO_RESULT)
    fun getCountSearchVideoResult(): Int
}
