/*
 * Shows the not-available popup and, through the lambda handed to it, writes false into the
 * caller's isReverse state so that the owner of that state can react.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.components.FunctionalityNotAvailablePopup

internal class FunctionalityNotAvailableContent(private val isReverse: MutableState<Boolean>) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        FunctionalityNotAvailablePopup {
            isReverse.value = false
        }
    }
}
