/*
 * Adapts the view model's user-name IME action handler into a no-argument function; each call
 * triggers one handler call.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

internal class SignUpUserNameImeActionReference(private val viewModel: InputValidationAutoViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onUserNameImeActionClick()
    }

}
