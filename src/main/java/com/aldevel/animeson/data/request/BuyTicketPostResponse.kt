/*
 * Holds one status string, kept as plain text rather than an enum.
 */
package com.aldevel.animeson.data.request

data class BuyTicketPostResponse(
    val status: String
)
