/*
 * Supplies a fresh total amount state starting at 0.0, creating a new holder on each call.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TotalAmountInitializer : () -> MutableState<Double> {

    override fun invoke(): MutableState<Double> {
        return mutableStateOf(0.0)
    }
}
