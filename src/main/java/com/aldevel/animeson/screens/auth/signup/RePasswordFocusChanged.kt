/*
 * Reports each focus change of the repeat-password field to the view model, passing the
 * RE_PASSWORD key and the new focused flag.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.ui.focus.FocusState
import com.aldevel.animeson.screens.auth.FocusedTextFieldKey
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class RePasswordFocusChanged(
    private val viewModel: InputValidationAutoViewModel
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        viewModel.onTextFieldFocusChanged(FocusedTextFieldKey.RE_PASSWORD, focusState.isFocused)
    }
}
