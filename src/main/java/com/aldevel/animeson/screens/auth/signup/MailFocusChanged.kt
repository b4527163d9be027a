/*
 * Reports each focus change of the mail text field to the view model, passing the MAIL key and
 * whether the field now holds focus.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.ui.focus.FocusState
import com.aldevel.animeson.screens.auth.FocusedTextFieldKey
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class MailFocusChanged(
        private val viewModel: InputValidationAutoViewModel
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        viewModel.onTextFieldFocusChanged(FocusedTextFieldKey.MAIL, focusState.isFocused)
    }
}
