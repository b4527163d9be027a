package com.aldevel.animeson.screens.videoplayer

import android.content.Context

import androidx.compose.runtime.MutableState

import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast

import kotlin.jvm.internal.Ref

/**
 * Action that advances playback to the next episode in the series.
 *
 * On invocation it:
 * 1. Resets [currentTime] to zero.
 * 2. If the current episode number is below [lastChapterNumber], increments
 *    [currentEpisodeNumber], derives the new [episodeTitle], shows the progress indicator and
 *    calls [VideoPlayerViewModel.changeEpisode] with the new episode number. Otherwise shows a
 *    "last episode" toast.
 */
class NextEpisodeAction(
    private val currentTime: Ref.LongRef,                                // Mutable holder for the current playback position
    private val viewModel: VideoPlayerViewModel,                        // ViewModel used to switch the video source
    private val context: Context,                                        // Context for Toast display
    private val currentEpisodeNumber: MutableState<Int>,                // Active episode number
    private val episodeTitle: MutableState<String>,                     // Displayed episode label
    private val lastChapterNumber: MutableState<Int>,                   // Upper bound for the episode number
    private val progressVisibility: MutableState<Boolean>
) : () -> Unit {

    /**
     * Handles the next-episode tap.
     *
     * Resets playback position, advances episode counter and label, enables the
     * progress indicator and delegates to [VideoPlayerViewModel.changeEpisode].
     * If the current episode number is not below [lastChapterNumber], shows a toast instead.
     */
    override fun invoke() {
        // Reset the time tracker before switching so the new episode starts from the beginning.
        currentTime.element = 0
        // Checked before advancing, so the last episode keeps its number and title.
        if (currentEpisodeNumber.value < lastChapterNumber.value) {
            // Increment the episode counter.
            currentEpisodeNumber.value = currentEpisodeNumber.value + 1
            // Derive the display title from the new episode number.
            episodeTitle.value = "Episode ${currentEpisodeNumber.value}"
            // Show the loading spinner while the source switches.
            progressVisibility.value = true
            // Delegate the actual source switch to the ViewModel.
            viewModel.changeEpisode(currentEpisodeNumber.value.toString())
        }
        // No valid next episode – inform the user.
        else context.toast(R.string.last_episode)
    }
}
