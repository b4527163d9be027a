/*
 * Dagger module binding the Room database and three DAOs as application-wide singletons. Each DAO
 * provider takes the database from getAppDb, so all DAOs come from the one AnimesonDatabase
 * instance.
 */
package com.aldevel.animeson.di

import android.app.Application
import com.aldevel.animeson.data.local.AnimesonDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The app's single Room database and its DAOs. */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Built from the Application that Hilt passes in, so the database lives as long as the
     * singleton component.
     */
    @Provides
    @Singleton
    fun getAppDb(app: Application): AnimesonDatabase = AnimesonDatabase.getDatabase(app)

    @Provides
    @Singleton
    fun downloadDao(appDataBase: AnimesonDatabase) = appDataBase.downloadDao()

    @Provides
    @Singleton
    fun getRecentlySearchedDao(appDataBase: AnimesonDatabase) = appDataBase.recentlySearchedDao()

    @Provides
    @Singleton
    fun getVideoPlayerDao(appDataBase: AnimesonDatabase) = appDataBase.videoPlayerDao()
}
