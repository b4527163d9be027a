/*
 * Adapts the view model's continue action into a no-argument function value, so it can be passed
 * as a click callback.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel

class ContinueClickHandler(
    private val viewModel: InputValidationAutoViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onContinueClick()
    }
}
