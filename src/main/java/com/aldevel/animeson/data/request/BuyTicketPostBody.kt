/*
 * Carries a list of ticket items, each an id with a count.
 */
package com.aldevel.animeson.data.request

data class BuyTicketPostBody(
    val data: List<TicketItem>
)
