/*
 * Sealed states for a ticket-buying screen: idle, loading, loaded Draw list, coded error, or
 * caught throwable.
 */
package com.aldevel.animeson.screens.profile.games.scratch

sealed class BuyTicketScreenState {

    object Initial : BuyTicketScreenState()

    object Loading : BuyTicketScreenState()

    data class Success(val ticketList: List<Draw>) : BuyTicketScreenState()

    /**
     * Message is nullable, so readers must handle null too.
     */
    data class Error(
        val code: Int = 0,
        val message: String? = ""
    ) : BuyTicketScreenState()

    data class Exception(val throwable: Throwable) : BuyTicketScreenState()
}
