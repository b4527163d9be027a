package com.aldevel.animeson.screens.videoplayer

import androidx.compose.runtime.MutableState

/**
 * Listener invoked when the player enters or exits fullscreen mode.
 */
class FullScreenChangeListener(
    private val isFullScreen: MutableState<Boolean>       // Tracks whether the content is currently in fullscreen mode
) : (Boolean) -> Unit {

    /**
     * Called with `true` when entering fullscreen and `false` when exiting.
     *
     * @param fullscreen Current fullscreen state emitted by the controller.
     */
    override fun invoke(fullscreen: Boolean) {
        // Writing the shared state recomposes readers such as the clip button width, which halves
        // while this is true.
        isFullScreen.value = fullscreen
    }
}
