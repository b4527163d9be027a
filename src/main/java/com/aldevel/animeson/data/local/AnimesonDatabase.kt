/*
 * Defines the Room database that holds the download, video player and recently searched tables,
 * and hands out its DAOs. Callers get it through getDatabase, which builds it on first use and
 * afterwards returns the stored instance.
 */
package com.aldevel.animeson.data.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.aldevel.animeson.data.dao.DownloadDao
import com.aldevel.animeson.data.dao.RecentlySearchedDao
import com.aldevel.animeson.data.dao.VideoPlayerDao
import com.aldevel.animeson.data.model.DownloadModel
import com.aldevel.animeson.data.model.RecentlySearchedModel
import com.aldevel.animeson.data.model.VideoPlayerModel

/**
 * With no migrations supplied, raising version lets fallbackToDestructiveMigration drop and
 * recreate the tables, losing stored rows.
 */
@Database(entities = [DownloadModel::class, VideoPlayerModel::class, RecentlySearchedModel::class], version = 2, exportSchema = false)
abstract class AnimesonDatabase:RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun videoPlayerDao():VideoPlayerDao
    abstract fun recentlySearchedDao(): RecentlySearchedDao
    companion object {
        /**
         * Volatile makes an instance written by one thread visible to readers on other threads.
         */
        @Volatile
        private var INSTANCE: AnimesonDatabase? = null

        fun getDatabase(context: Application): AnimesonDatabase {
            // Lock-free fast path once the database has been built.
            val temData = INSTANCE
            if (temData != null) {
                return temData
            }
            return synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AnimesonDatabase::class.java,
                    "animeson_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
