package com.aldevel.animeson.screens.videoplayer

import androidx.compose.runtime.MutableState

import timber.log.Timber

/**
 * Listener that keeps [controllerVisible] in sync with the player controller visibility
 * and logs each change.
 */
class ControllerVisibilityListener(
    private val controllerVisible: MutableState<Boolean>   // Tracks whether the player controller is currently visible
) : (Boolean) -> Unit {

    /**
     * Called with `true` when the controller becomes visible and `false` when it hides.
     *
     * @param visible Whether the controller is now showing.
     */
    override fun invoke(visible: Boolean) {
        // Sync the Activity-level state with the current controller visibility.
        controllerVisible.value = visible
        // Logs every visibility change, including repeated values.
        Timber.d("Visibility Controller::$visible")
    }
}
