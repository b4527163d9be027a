/*
 * Forwards each entered password string unchanged to the view model as a String-taking callback;
 * no check is done here.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class PasswordEnteredHandler(
    private val viewModel: InputValidationAutoViewModel
) : (String) -> Unit {

    override fun invoke(password: String) {
        viewModel.onPasswordEntered(password)
    }
}
