/*
 * Bottom sheet state is either initial or a ticket purchase sheet holding its Draw list.
 */
package com.aldevel.animeson.screens.profile.games.scratch

sealed class TicketBottomSheetState {
    object Initial : TicketBottomSheetState()
    data class BuyTicketBottomSheetState(
        val ticketList: List<Draw>
    ) : TicketBottomSheetState()
}
