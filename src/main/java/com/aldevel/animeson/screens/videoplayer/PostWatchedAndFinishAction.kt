/*
 * Reports playback progress for the current episode to the view model, then closes the player
 * activity.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.runtime.MutableState
import com.aldevel.animeson.data.request.WatchedPostBody
import com.google.android.exoplayer2.ExoPlayer

internal class PostWatchedAndFinishAction(
    private val exoPlayer: ExoPlayer,
    private val viewModel: VideoPlayerViewModel,
    private val activity: VideoPlayerActivity,
    private val currentEpisodeNumber: MutableState<Int>
): () -> Unit {
    override fun invoke() {
        // Position and duration come from ExoPlayer in milliseconds and are cut down to Int. For
        // example, 90,000 ms played of 1,440,000 ms is sent as 90000 and 1440000, with the episode
        // marked not watched.
        val body = WatchedPostBody(
            chapterIsWatchedTime = exoPlayer.currentPosition.toInt(),
            chapterIsWatchedTotalTime = exoPlayer.contentDuration.toInt(),
            chapterIsWatched = false
        )
        viewModel.postWatched(currentEpisodeNumber.value.toString(), body)
        activity.finish()
    }
}
