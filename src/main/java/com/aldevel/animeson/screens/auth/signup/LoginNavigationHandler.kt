/*
 * Wraps the router's move to the login screen as a no-argument callback.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.navigation.Router

class LoginNavigationHandler(
    private val router: Router
) : () -> Unit {

    override fun invoke() {
        router.goToLoginScreen()
    }
}
