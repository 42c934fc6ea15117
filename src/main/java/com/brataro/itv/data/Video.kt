package com.brataro.itv.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A row of the `video` table: a search result, a playlist item or a played video.
 */
@Entity(tableName = "video")
data class Video(
    @PrimaryKey val videoId: String,
    val title: String,
    val thumbnailUrl: String,
    val playlistId: Int?,
    val description: String,
    val isSearchResultVideo: Boolean,
    val isViewed: Boolean?,
    val viewedTime: Date?,
    val searchKey: String?
)
