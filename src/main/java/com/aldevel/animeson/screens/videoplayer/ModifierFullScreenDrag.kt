/*
 * Hides the status and navigation bars on every vertical drag event, ignoring the drag amount and
 * position; nothing here shows the bars again.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.accompanist.systemuicontroller.SystemUiController

suspend fun PointerInputScope.detectFullScreenDrag(systemUiController: SystemUiController) {
    detectVerticalDragGestures { change, dragAmount ->
        systemUiController.isStatusBarVisible = false
        systemUiController.isNavigationBarVisible = false
    }
}
