/*
 * Rotates to portrait through the setPortrait extension, then sets the shared isFullScreen state
 * to false so composables reading it update.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.extansions.setPortrait

internal class PortraitExitFullScreen(private val context: Context,
                                      private val isFullScreen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        context.setPortrait()
        isFullScreen.value = false
    }
}
