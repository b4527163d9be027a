/*
 * Leaves full-screen mode by clearing the shared flag and letting the system choose the activity's
 * orientation again.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.pm.ActivityInfo
import androidx.compose.runtime.MutableState

internal class ExitFullScreenAction(
    private val activity: VideoPlayerActivity,
    private val isFullScreen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isFullScreen.value = false
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
