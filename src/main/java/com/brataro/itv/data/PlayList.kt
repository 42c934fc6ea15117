package com.brataro.itv.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the `playlist` table.
 */
@Entity(tableName = "playlist")
data class PlayList(
    @PrimaryKey(autoGenerate = true) val roomId: Int = 0,
    val title: String,
    val thumbnailUrl: String?
)
