/*
 * Supplies a fresh state holder for dialog visibility, starting hidden, each time it is invoked.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowDialogInitializer: () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
