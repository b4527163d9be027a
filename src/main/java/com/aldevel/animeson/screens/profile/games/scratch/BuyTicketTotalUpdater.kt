package com.aldevel.animeson.screens.profile.games.scratch

// Recomputes the total price of every ticket in the list whenever one changes.
internal class BuyTicketTotalUpdater(
    private val safeState: BuyTicketScreenState,
    private val totalAmount: androidx.compose.runtime.MutableState<Double>,
) : (Draw) -> Unit {

    /**
     * The changed draw is ignored; only the whole Success list is summed, and any other state
     * makes the cast throw.
     */
    override operator fun invoke(it: Draw) {
        var total = 0.0
        (safeState as BuyTicketScreenState.Success).ticketList.forEach { ticket ->
            total += ticket.ticketCount.times(ticket.price ?: 0.0)
        }
        totalAmount.value = total
    }
}
