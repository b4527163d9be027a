/*
 * Wraps onNameImeActionClick as a no-argument callback, the same call that
 * NameImeActionClickHandler makes.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class NameImeActionHandler(
    private val viewModel: InputValidationAutoViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onNameImeActionClick()
    }
}
