/*
 * Callback that refreshes tickets by asking the ScratchViewModel to fetch the ticket list again.
 */
package com.aldevel.animeson.screens.profile.games.scratch

internal class BuyTicketRefreshAction(private val scratchViewModel: ScratchViewModel) : () -> Unit {

    override operator fun invoke() {
        scratchViewModel.getTicketList()
    }
}
