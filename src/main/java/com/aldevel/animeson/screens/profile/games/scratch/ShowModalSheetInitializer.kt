/*
 * Supplies a fresh modal sheet visibility state, initially false, on every invocation.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowModalSheetInitializer : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
