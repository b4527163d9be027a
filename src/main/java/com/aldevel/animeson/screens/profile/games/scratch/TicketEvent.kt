/*
 * Ticket screen events: initial, show sheet, buy a Draw list, and purchase success or failure
 * carrying an optional message.
 */
package com.aldevel.animeson.screens.profile.games.scratch

sealed class TicketEvent {
    object Initial : TicketEvent()
    object ShowBottomSheet : TicketEvent()
    data class BuyTicket(
        val draw : List<Draw>
    ) : TicketEvent()

    data class PurchasedSuccess(
        val message : String?
    ) : TicketEvent()

    data class PurchasedFail(
        val message : String?
    ) : TicketEvent()
}
