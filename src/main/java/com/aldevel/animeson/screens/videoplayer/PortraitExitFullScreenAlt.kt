/*
 * Same steps as PortraitExitFullScreen: setPortrait runs on the context first, then the shared
 * isFullScreen state is set to false.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.extansions.setPortrait

internal class PortraitExitFullScreenAlt(private val context: Context,
                                         private val isFullScreen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        context.setPortrait()
        isFullScreen.value = false
    }
}
