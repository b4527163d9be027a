/*
 * Callback that emits a BuyTicket screen event carrying the ticket list held by the buy sheet
 * state.
 */
package com.aldevel.animeson.screens.profile.games.scratch

internal class BuyTicketBuyAction(
    private val bottomSheetState: androidx.compose.runtime.MutableState<TicketBottomSheetState>,
    private val screenEvent: androidx.compose.runtime.MutableState<TicketEvent>,
) : () -> Unit {

    override operator fun invoke() {
        // The sheet must be in its buy state when this runs, or the cast throws.
        screenEvent.value =
            TicketEvent.BuyTicket((bottomSheetState.value as TicketBottomSheetState.BuyTicketBottomSheetState).ticketList)
    }
}
