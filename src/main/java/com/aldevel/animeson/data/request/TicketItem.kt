/*
 * One ticket entry: a string id paired with an integer count.
 */
package com.aldevel.animeson.data.request

data class TicketItem(
    val ticketId: String,
    val ticketCount: Int
)
