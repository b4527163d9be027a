/*
 * Models one draw decoded by Gson from JSON, and through @Parcelize written to and read back from
 * a Parcel so it can pass between Android components.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Draw(
    @SerializedName("campaignId")
    val campaignId: Int?,
    @SerializedName("drawDate")
    val drawDate: String?,
    @SerializedName("drawDateText")
    val drawDateText: String?,
    val ticketNumberList: List<Int>? = emptyList(),
    @SerializedName("drawName")
    val drawName: String?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("priceText")
    val priceText: String?,
    @SerializedName("listingId")
    val listingId: String?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    val profit: Int? = null,
    val maxCount: Int,
    val totalTicketCount: Int = 0,
) : Parcelable {
    // Local selection state; not part of equality and not written to the parcel.
    @IgnoredOnParcel
    var ticketCount: Int = 0
}
