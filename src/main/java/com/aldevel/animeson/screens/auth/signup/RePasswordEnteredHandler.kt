/*
 * Forwards the re-entered password together with the password field's current text to the view
 * model, so it receives both values in one call.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.runtime.State
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel
import com.aldevel.animeson.screens.auth.InputWrapper

class RePasswordEnteredHandler(
    private val viewModel: InputValidationAutoViewModel,
    private val passwordState: State<InputWrapper>
) : (String) -> Unit {

    override fun invoke(rePassword: String) {
        // The password is read from the state at call time, not at construction, so it holds the
        // latest input.
        viewModel.onRePasswordEntered(rePassword, passwordState.value.value)
    }
}
