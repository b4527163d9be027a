/*
 * Dismisses the error popup by clearing its visibility state and setting the button state back to
 * enabled.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.runtime.MutableState

class PopUpDismissHandler(
    private val showPopUp: MutableState<Boolean>,
    private val enabledButton: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showPopUp.value = false
        // Undoes the disabling that RegisterClickHandler performs when a registration starts.
        enabledButton.value = true
    }
}
