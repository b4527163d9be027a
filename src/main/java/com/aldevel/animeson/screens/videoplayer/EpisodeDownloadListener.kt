/*
 * Turns download callbacks for one episode into notification text, Compose state and local
 * download records. onStart saves a record with placeholder progress and the current total length.
 * onDownloading overwrites that length and reposts the progress notification. Success or failure
 * updates the record by fileName, and removal, success and failure all set stateOfDownload to
 * false. The Ref and MutableState holders are read each time a callback runs, so the caller may
 * fill them after construction.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.aldevel.animeson.R
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.data.model.DownloadModel
import com.aldevel.animeson.extansions.toMB
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.exception.DownloadException
import kotlin.jvm.internal.Ref
import timber.log.Timber

class EpisodeDownloadListener(
    private val fileName: String,
    private val animeId: Ref.ObjectRef<String>,
    private val imageUrl: Ref.ObjectRef<String>,
    private val activity: VideoPlayerActivity,
    private val episodeName: Ref.ObjectRef<String>,
    private val downloadViewModel: DownloadLocalViewModel,
    private val totalLengthOfDownload: MutableState<String>,
    private val episodeNumber: MutableState<Int>,
    private val builder: NotificationCompat.Builder,
    private val context: Context,
    private val notificationList: Ref.ObjectRef<List<Int>>,
    private val stateOfDownload: MutableState<Boolean>,
) : DownloadListener {
    override fun onStart() {
        Timber.d("download start")
        // record the queued download
        val downloadModel =
            DownloadModel(
                animeTitle = fileName,
                animeId = animeId.element,
                animeImage = imageUrl.element,
                progress = activity.getString(R.string.when_you_downloading),
                totalLength = totalLengthOfDownload.value,
                isFinish =
                    false,
                animeName = episodeName.element,
                episode = episodeNumber.value.toString()
            )
        // The stored totalLength is whatever totalLengthOfDownload holds at start; later
        // onDownloading calls change that state but not this record.
        downloadViewModel.addListToRecently(downloadModel)
        Toast.makeText(activity, "İndirme sıraya alındı", Toast.LENGTH_SHORT).show()
    }

    override fun onWaited() {
        Timber.d("waited")
    }

    override fun onPaused() {
        Timber.d("pause")
    }

    override fun onDownloading(progress: Long, size: Long) {
        totalLengthOfDownload.value = size.toMB()
        builder.setContentText(
            "${progress.toMB()} MB " +
                "/" +
                "${size.toMB()} MB"
        )
        // update the progress notifications
        with(NotificationManagerCompat.from(context)) {
            // Each id in the list is reposted with the same built notification; an empty list
            // posts nothing.
            notificationList.element.forEach { id ->
                notify(id, builder.build())
            }
        }
    }

    override fun onRemoved() {
        Timber.d("remove")
        // Removal only clears the flag; the stored record keeps its last progress and status.
        stateOfDownload.value = false
    }

    override fun onDownloadSuccess() {
        Timber.d("progres done Success")
        builder.setContentText("Download Completed")
        with(NotificationManagerCompat.from(context)) {
            // Only the first id receives the completion text, so the list must hold at least one
            // id or this index throws.
            notify(notificationList.element[0], builder.build())
        }
        // The same fileName was passed as animeTitle when the record was added in onStart.
        downloadViewModel.updateStatus(true, fileName)
        stateOfDownload.value = false
    }

    override fun onDownloadFailed(e: DownloadException) {
        downloadViewModel.updateProgress("Download Failed", fileName)
        downloadViewModel.updateStatus(false, fileName)
        stateOfDownload.value = false
        Timber.d("fail")
    }
}
