/*
 * Forwards each entered email string unchanged to the view model, as a String-taking function
 * value for a text field's change callback.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class EmailEnteredHandler(
        private val viewModel: InputValidationAutoViewModel
) : (String) -> Unit {

    override fun invoke(email: String) {
        viewModel.onEmailEntered(email)
    }
}
