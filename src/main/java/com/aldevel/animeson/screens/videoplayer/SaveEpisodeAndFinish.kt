/*
 * Saves viewing progress and closes the player: it builds a one-time EpisodeSaveWorker request
 * tagged "Saver" carrying duration, position, anime id and episode, enqueues it with WorkManager
 * and finishes the activity.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.aldevel.animeson.screens.videoplayer.worker.EpisodeSaveWorker
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Ref

internal class SaveEpisodeAndFinish(private val exoPlayer: ExoPlayer,
                                    private val animeId: Ref.ObjectRef<String>,
                                    private val context: Context,
                                    private val activity: VideoPlayerActivity,
                                    private val currentEpisodeNumber: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        val workRequest = OneTimeWorkRequest.Builder(EpisodeSaveWorker::class.java)
            .addTag("Saver").setInputData(
                workDataOf(
                    "totalTime" to exoPlayer.contentDuration.toInt(),
                    "watchedTime" to exoPlayer.currentPosition.toInt(),
                    "animeId" to animeId.element,
                    "episode" to currentEpisodeNumber.value.toString()
                )
            ).build()
        WorkManager.getInstance(context).enqueue(workRequest)
        activity.finish()
    }
}
