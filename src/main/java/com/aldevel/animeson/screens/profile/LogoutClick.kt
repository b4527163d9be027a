/*
 * Logs the user out by blanking the stored token, user id and user name, then routing to login.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.Router

internal class LogoutClick(
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        AppPreferences.token = ""
        AppPreferences.userId = ""
        AppPreferences.userName = ""
        router.goToLoginScreen()
    }
}
