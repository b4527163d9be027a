/*
 * Describes one ticket as Gson reads it from JSON, each property bound to the key named in its
 * SerializedName annotation.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves that property null and
 * callers must check it first.
 */
data class MyTicketItem(
  @SerializedName("id")
   var id: Int?,
  @SerializedName("ticketName")
   var ticketName: String?,

  @SerializedName("ticketPhotoLink")
   var ticketPhotoLink: String?,

  @SerializedName("ticketEnabled")
   var ticketEnabled: Boolean?,

  @SerializedName("ticketAmount")
   var ticketAmount: Int?,

  @SerializedName("ticketPrice")
   var ticketPrice: Int?,

  @SerializedName("ticketPriceText")
   var ticketPriceText: String?,

  @SerializedName("ticketCreateTime")
   var ticketCreateTime: String?,

  @SerializedName("ticketUpdateTime")
   var ticketUpdateTime: String?
)
