/*
 * Closed set of ticket screen states, so a when over it covers Initial, Loading, success, error
 * code and thrown exception.
 */
package com.aldevel.animeson.screens.profile.games.scratch

sealed class MyTicketScreenState {

    object Initial : MyTicketScreenState()

    object Loading : MyTicketScreenState()

    data class Success(
        val ticketList: List<Draw>,
        val usedTicketList: List<Draw>? = null,
    ) : MyTicketScreenState()

    data class Error(
        val code: Int = 0,
        val message: String? = ""
    ) : MyTicketScreenState()

    data class Exception(
        val throwable: Throwable
    ) : MyTicketScreenState()
}
