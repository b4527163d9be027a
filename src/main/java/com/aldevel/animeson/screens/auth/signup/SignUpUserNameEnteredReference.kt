/*
 * Wraps the view model's user-name handler as a (String) -> Unit function, passing each entered
 * text on unchanged.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

internal class SignUpUserNameEnteredReference(private val viewModel: InputValidationAutoViewModel) :
    Function1<String, Unit> {

    override fun invoke(userName: String) {

        viewModel.onUserNameEntered(userName)
    }


}
