/*
 * Holds one scratch-card entry mapped by Gson from the JSON keys named in each SerializedName;
 * every field is nullable and has a default, so the class can be built with no arguments.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.google.gson.annotations.SerializedName

/**
 * ticketCount defaults to 0 rather than null, unlike every other field.
 */
data class NotScratchCardItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isWin")
    val isWin: Boolean? = null,
    @SerializedName("isIWin")
    val isIWin: Boolean? = null,
    @SerializedName("numbers")
    val numbers: List<Int>? = null,
    @SerializedName("winningAmount")
    val winningAmount: Int? = null,
    @SerializedName("ticketCount")
    val ticketCount: Int? = 0,
    @SerializedName("viewDeeplink")
    val viewDeeplink: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)
