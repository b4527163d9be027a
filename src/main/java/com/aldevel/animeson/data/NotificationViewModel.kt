/*
 * Posts, updates and cancels system notifications using injected builders and a
 * NotificationManagerCompat. When POST_NOTIFICATIONS is not granted, it calls the caller's
 * checkPermission callback instead of posting. Notification id 1 is updated and cancelled
 * directly, while showProgress updates id 3 once a second and then replaces it with a completion
 * message from the first builder. Builder setters change the shared builder itself, so a title set
 * here stays on it for later calls.
 */
package com.aldevel.animeson.data

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.network.DownloadServicesApi
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationViewModel @Inject constructor(
    private val notificationBuilder: NotificationCompat.Builder,
    @Named("secondNotificationBuilder") private val notificationBuilder2: NotificationCompat.Builder,
    private val notificationManager: NotificationManagerCompat,
    private val downloadServicesApi: DownloadServicesApi
) : ViewModel() {


    /**
     * Reposts id 1 with a new title, replacing any notification already shown under that id.
     */
    fun updateSimpleNotification(checkPermission: () -> Unit, context: Context) {
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkPermission()
            // Skips notify when permission is missing and leaves the request to the callback.
            return
        }

        //update notification
        notificationManager.notify(
            1,
            notificationBuilder
                .setContentTitle("NEW TITLE")
                .build()
        )
    }

    fun cancelSimpleNotification() {
        notificationManager.cancel(1)
    }


    fun showProgress(context: Context, checkPermission: () -> Unit) {
        // Runs in viewModelScope, so the countdown stops if the ViewModel is cleared.
        viewModelScope.launch {
            val total = 10
            var progress = 0
            while (progress != total) {
                // Ticks once a second; after the fourth tick the text reads 4/10 and the bar is
                // 40% full.
                delay(1000)
                progress++
                if (ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Runs on every tick without permission, so it may fire up to ten times.
                    checkPermission()
                } else {
                    //update notification
                    notificationManager.notify(
                        3,
                        notificationBuilder2
                            .setContentTitle("Downloading")
                            .setContentText("$progress/$total")
                            .setProgress(total, progress, false)
                            .build()
                    )
                }
                // Leaves the loop after the tenth tick, before the completion update.
                if (progress == total) {
                    break
                }
            }
            //update notification
            notificationManager.notify(
                3,
                notificationBuilder
                    .setContentTitle("Completed!")
                    .setContentText("")
                    .setContentIntent(null)
                    .clearActions()
                    .setProgress(0, 0, false)
                    .build()
            )
        }
    }


}
