/*
 * Renders the error popup from shared state holders. It reads the current error message and pairs
 * it with a dismiss handler that hides the popup and re-enables the button.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.aldevel.animeson.components.ErrorPopup

class ErrorPopupContent(
    private val showPopUp: MutableState<Boolean>,
    private val enabledButton: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) {

    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Reading the state value here makes this composable recompose whenever the message
        // changes.
        val currentErrorMessage = errorMessage.value
        // Keyed on the two state holders, so the handler is rebuilt only when different holders
        // are passed in, not on every recomposition.
        val onDismissClick = remember(showPopUp, enabledButton) {
            PopUpDismissHandler(showPopUp, enabledButton)
        }

        ErrorPopup(
            currentErrorMessage,
            onDismissClick
        )
    }
}
