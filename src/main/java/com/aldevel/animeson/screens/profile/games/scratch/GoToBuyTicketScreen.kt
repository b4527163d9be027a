/*
 * Callback object that calls router.goToBuyTicketScreen each time it is invoked.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.navigation.Router

class GoToBuyTicketScreen(private val router: Router) : () -> Unit {
    override fun invoke() {
        router.goToBuyTicketScreen()
    }
}
