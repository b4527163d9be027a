/*
 * Callback that calls scratchViewModel.getMyTickets each time it is invoked.
 */
package com.aldevel.animeson.screens.profile.games.scratch

class RefreshMyTickets(private val scratchViewModel: ScratchViewModel) : () -> Unit {
    override fun invoke() {
        scratchViewModel.getMyTickets()
    }
}
