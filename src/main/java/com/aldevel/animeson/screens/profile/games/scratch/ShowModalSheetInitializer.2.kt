package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call creates a new state starting at false, so the sheet begins hidden.
 */
internal object ShowModalSheetInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
