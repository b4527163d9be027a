/*
 * Flips the shared reverse flag on each call; two calls restore the original value.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.runtime.MutableState

internal class ToggleReverseAction(
    private val isReverse: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        isReverse.value = !isReverse.value
    }
}
