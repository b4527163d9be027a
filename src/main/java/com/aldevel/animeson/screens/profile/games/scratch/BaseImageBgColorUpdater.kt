/*
 * Callback that writes each received Color into the shared MutableState, so Compose readers of
 * that state recompose.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class BaseImageBgColorUpdater(
    private val baseImageBgColor: MutableState<Color>
) : Function1<Color, Unit> {
    override fun invoke(color: Color) {
        baseImageBgColor.value = color
    }
}
