/*
 * Adapts a no-argument callback so that it asks the view model to switch to the episode held in
 * shared state.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.runtime.MutableState

internal class ChangeEpisodeAction(
    private val viewModel: VideoPlayerViewModel,
    private val currentEpisodeNumber: MutableState<Int>,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.changeEpisode(currentEpisodeNumber.value.toString())
    }
}
