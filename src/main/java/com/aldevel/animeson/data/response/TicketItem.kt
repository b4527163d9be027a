/*
 * Describes one ticket as Gson parses it from JSON, binding each field to its @SerializedName key,
 * and a missing key leaves its nullable field null. The price arrives both as an Int and as text.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class TicketItem(
    @SerializedName("id") var id: Int?,
    @SerializedName("ticketName") var ticketName: String?,
    @SerializedName("ticketPhotoLink") var ticketPhotoLink: String?,
    @SerializedName("ticketEnabled") var ticketEnabled: Boolean?,
    @SerializedName("ticketAmount") var ticketAmount: Int?,
    @SerializedName("ticketPrice") var ticketPrice: Int?,
    @SerializedName("ticketPriceText") var ticketPriceText: String?,
    @SerializedName("ticketCreateTime") var ticketCreateTime: String?,
    @SerializedName("ticketUpdateTime") var ticketUpdateTime: String?
)
