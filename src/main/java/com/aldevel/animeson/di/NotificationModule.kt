/*
 * Supplies Hilt singletons for posting notifications: two NotificationCompat builders on one
 * channel and a NotificationManagerCompat. The unnamed builder posts at default priority. The one
 * named secondNotificationBuilder posts at low priority and is marked ongoing. The channel is
 * registered only inside provideNotificationManager, so on API 26 and up a notification from
 * either builder needs that manager to have been provided first. Each builder is one mutable
 * instance, so whatever one caller sets on it stays for the next caller.
 */
package com.aldevel.animeson.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.aldevel.animeson.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/** Notification builders and manager used by data.NotificationViewModel. */
@Module
@InstallIn(SingletonComponent::class)
object NotificationModule {

    /** Channel both builders post to; created by provideNotificationManager on API 26+. */
    const val CHANNEL_ID = "animeson_channel"

    @Provides
    @Singleton
    fun provideNotificationBuilder(@ApplicationContext context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

    /** A separate builder for the ongoing progress notification. */
    @Provides
    @Singleton
    @Named("secondNotificationBuilder")
    fun provideSecondNotificationBuilder(@ApplicationContext context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)

    @Provides
    @Singleton
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManagerCompat {
        val notificationManager = NotificationManagerCompat.from(context)
        // NotificationChannel exists only from API 26 (O); on older versions NotificationCompat
        // ignores the channel id, so no channel is created there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        return notificationManager
    }
}
