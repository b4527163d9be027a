/*
 * Forwards each focus change of the name field to the view model through a plain (FocusState) ->
 * Unit function, tagging it with the NAME key.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.ui.focus.FocusState
import com.aldevel.animeson.screens.auth.FocusedTextFieldKey
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

internal class SignUpNameFocusLambda(private val viewModel: InputValidationAutoViewModel) :
    Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // Only isFocused is passed on, so the view model learns just whether the field gained or
        // lost focus.
        viewModel.onTextFieldFocusChanged(
            FocusedTextFieldKey.NAME, focusState.isFocused
        )
    }

}
