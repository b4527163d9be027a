/*
 * States of the ready-ticket screen: idle, loading, a loaded list of draws, a server error, or a
 * thrown exception.
 */
package com.aldevel.animeson.screens.profile.games.scratch

sealed class ScratchReadyTicketScreenState {
    object Initial : ScratchReadyTicketScreenState()
    object Loading : ScratchReadyTicketScreenState()
    data class Success(val ticketList: List<Draw>) : ScratchReadyTicketScreenState()
    /**
     * Both fields have defaults, so an error can be built with neither.
     */
    data class Error(val code: Int = 0, val message: String? = "") : ScratchReadyTicketScreenState()
    data class Exception(val throwable: Throwable) : ScratchReadyTicketScreenState()
}
