package com.aldevel.animeson.screens.videoplayer

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Does nothing but log when shouldLoadEpisode is false; otherwise either switches episode or
 * starts playback, then always asks for the next items.
 */
suspend fun loadEpisode(
    shouldLoadEpisode: Boolean,
    episodeLink: Ref.ObjectRef<String>,
    totalEpisode: Ref.ObjectRef<String>,
    viewModel: VideoPlayerViewModel,
    exoPlayer: ExoPlayer,
    isLoadComplete: MutableState<Boolean>,
    episodeNumber: MutableState<Int>,
    _episodeName: MutableState<String>,
    selectedUrl: MutableState<String>,
    currentPosition: Ref.LongRef,
) {
    if (shouldLoadEpisode) {
        // Without a usable link, switch to the episode named in totalEpisode instead of playing
        if ((episodeLink.element.isBlank() || episodeLink.element.isEmpty()) &&
            totalEpisode.element.isNotEmpty()
        ) {
            isLoadComplete.value = true
            // Keeps only the digits, so "Bölüm 12" gives "12"; the number stays as is if no digit remains.
            val newEpisode = totalEpisode.element.filter { it.isDigit() }
            newEpisode.toIntOrNull()?.let { episodeNumber.value = it }
            _episodeName.value = "${totalEpisode.element}"
            viewModel.changeEpisode(newEpisode)
        }else{
            // The link is the episode totalEpisode names ("Episode 2", "2. Bölüm", "2"); its number
            // is the one whose progress is saved.
            totalEpisode.element.filter { it.isDigit() }.toIntOrNull()?.let { episodeNumber.value = it }
            Timber.d("SelectedUrl--->>>${selectedUrl.value}")
            val mediaItem =
                MediaItem.Builder()
                    .setUri(Uri.parse(selectedUrl.value))
                    .build()
            // Playback resumes from currentPosition, so a saved position survives reloading the
            // same URL; prepare must come before the seek and play.
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            exoPlayer.seekTo(currentPosition.element)
            exoPlayer.play()
        }
        // Runs for both branches, including the episode switch.
        viewModel.loadNextItems()
    } else {
        Timber.Forest.tag("Ktor").e("Else Video")
    }
}
