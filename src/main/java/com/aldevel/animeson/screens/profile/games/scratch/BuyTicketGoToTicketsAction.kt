/*
 * Callback that opens the my-ticket screen, then hides the dialog by setting the shared showDialog
 * flag to false.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.navigation.Router

internal class BuyTicketGoToTicketsAction(
    private val router: Router,
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        router.goToMyTicketScreen()
        showDialog.value = false
    }
}
