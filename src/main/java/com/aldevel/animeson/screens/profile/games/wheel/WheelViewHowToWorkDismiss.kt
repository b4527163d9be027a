/*
 * Builds a callback that sets the given state flag to false each time it is invoked.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.runtime.MutableState

internal fun WheelViewHowToWorkDismiss(howToWorkClicked: MutableState<Boolean>): () -> Unit = {
    howToWorkClicked.value = false
}
