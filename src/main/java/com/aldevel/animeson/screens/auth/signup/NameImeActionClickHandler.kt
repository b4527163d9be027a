/*
 * Wraps the view model's onNameImeActionClick as a no-argument callback; NameImeActionHandler
 * makes the same call.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class NameImeActionClickHandler(
    private val viewModel: InputValidationAutoViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onNameImeActionClick()
    }
}
