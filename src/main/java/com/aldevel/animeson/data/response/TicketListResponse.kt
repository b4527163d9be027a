/*
 * A paged ticket list; count, next and previous may be null, results may not.
 */
package com.aldevel.animeson.data.response

data class TicketListResponse(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<TicketItem>
)
