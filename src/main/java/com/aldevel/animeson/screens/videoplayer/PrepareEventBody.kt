/*
 * Connects the player screen to resolved episode links. prepareEventBody collects
 * VideoPlayerViewModel.downloadLink for as long as its coroutine lives. It routes each non-empty
 * link either to downloadEpisode or to exoPlayer. downloadEpisode builds a DownloadInfo with an
 * EpisodeDownloadListener and a notification, then queues it. ref wraps plain values in the
 * Ref.ObjectRef holders that the listener takes.
 */
package com.aldevel.animeson.screens.videoplayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import com.aldevel.animeson.MainActivity
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.di.NotificationModule
import com.aldevel.animeson.screens.detail.PrepareToVideoPlayerEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.domain.DownloadInfo
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/**
 * Each call makes a new holder, so a value wrapped here is not shared with any earlier ref.
 */
internal fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }

/**
 * Takes each link VideoPlayerViewModel resolves: while isDownload is set it is downloaded and the
 * sheet closed, otherwise the player plays it from currentTime.
 */
suspend fun prepareEventBody(
    event: PrepareToVideoPlayerEvent, viewModel: VideoPlayerViewModel, animeName: String, context: Context,
    episodeLinkList: List<String>, scope: CoroutineScope, exoPlayer: ExoPlayer, selectedUrl: MutableState<String>,
    episodeTitle: MutableState<String>, isDownload: MutableState<Boolean>, animeId: String, animeImage: String,
    activity: VideoPlayerActivity, downloadViewModel: DownloadLocalViewModel, totalLength: MutableState<String>,
    currentEpisodeNumber: MutableState<Int>, sheetState: ModalBottomSheetState, showModalSheet: MutableState<Boolean>,
    currentTime: Ref.LongRef, progressVisibility: MutableState<Boolean>, loadingDialogShow: MutableState<Boolean>
) {
    // snapshotFlow emits only when the value read changes, so the same link resolved twice in a
    // row is skipped. Empty strings are dropped, and collect never returns on its own.
    snapshotFlow { viewModel.downloadLink }.filter { it.isNotEmpty() }.collect { link ->
        progressVisibility.value = false
        // isDownload is read at each emission, so one stream serves both downloading and playing.
        if (isDownload.value) {
            downloadEpisode(link, "$animeName ${episodeTitle.value}.mp4", ref(animeId), ref(animeImage), ref(animeName),
                activity, downloadViewModel, totalLength, currentEpisodeNumber, isDownload)
            hideModalSheet(sheetState, showModalSheet)
        } else {
            selectedUrl.value = link
            // setMediaItem resets the playback position, so seekTo must follow it to resume at
            // currentTime.
            exoPlayer.setMediaItem(MediaItem.fromUri(link))
            exoPlayer.prepare()
            exoPlayer.seekTo(currentTime.element)
            exoPlayer.play()
        }
    }
}

/**
 * Downloads url to getExternalFilesDir()/download/fileName; EpisodeDownloadListener records it under
 * the episode number it has now.
 */
internal fun downloadEpisode(
    url: String, fileName: String, animeId: Ref.ObjectRef<String>, animeImage: Ref.ObjectRef<String>,
    animeName: Ref.ObjectRef<String>, activity: VideoPlayerActivity, downloadViewModel: DownloadLocalViewModel,
    totalLength: MutableState<String>, episodeNumber: MutableState<Int>, isDownload: MutableState<Boolean>
) {
    // The destination is download/ under the app's external files directory, the same folder
    // ClipAction writes to.
    val info = DownloadInfo.Builder().setUrl(url)
        .setPath(File(activity.getExternalFilesDir(null), "download/$fileName").path).build()
    // The listener gets a fresh state holding the episode number as it is now, so later episode
    // switches do not relabel this download. FLAG_IMMUTABLE is required for PendingIntents on
    // Android 12 and later.
    info.downloadListener = EpisodeDownloadListener(
        fileName, animeId, animeImage, activity, animeName, downloadViewModel, totalLength, mutableStateOf(episodeNumber.value),
        NotificationModule.provideNotificationBuilder(activity).setContentTitle(fileName)
            // Tapping it opens the offline downloads, through MainActivity's "videoPlayer" route.
            .setContentIntent(PendingIntent.getActivity(activity, 0, Intent(activity, MainActivity::class.java)
                .putExtra("route", "videoPlayer").putExtra("url", url).putExtra("fileName", fileName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)), activity,
        ref(listOf(episodeNumber.value)), isDownload
    )
    // The progress notification posts to NotificationModule's channel, created here (API 26+).
    NotificationModule.provideNotificationManager(activity)
    // Progress and completion reach EpisodeDownloadListener, not this function.
    DownloadService.getDownloadManager(activity).download(info)
}
