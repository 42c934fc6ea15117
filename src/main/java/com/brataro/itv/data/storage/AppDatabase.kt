/*
 * Room database over the playlist and video tables. Date fields go through DateConverter, and each
 * DAO getter returns Room's implementation bound to this database.
 */
package com.brataro.itv.data.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.itv.support.DateConverter
import com.brataro.itv.data.PlayList
import com.brataro.itv.data.Video

@Database(entities = [PlayList::class, Video::class], version = 14, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun playListDao(): PlayListDao

    abstract fun videoDao(): VideoDao
}
