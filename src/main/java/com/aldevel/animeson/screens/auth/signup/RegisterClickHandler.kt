/*
 * Starts registration: it shows the loading indicator, asks the view model to begin the register
 * process, then sets the button state to disabled. PopUpDismissHandler later sets it back to
 * enabled.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.runtime.MutableState
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class RegisterClickHandler(
    private val viewModel: InputValidationAutoViewModel,
    private val showLoading: MutableState<Boolean>,
    private val enabledButton: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showLoading.value = true
        viewModel.onRegisterProcessStart()
        enabledButton.value = false
    }
}
