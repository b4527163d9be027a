/*
 * Callback object that calls router.goToMyTicketScreen each time it is invoked.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.navigation.Router

class GoToMyTicketScreen(private val router: Router) : () -> Unit {
    override fun invoke() {
        router.goToMyTicketScreen()
    }
}
