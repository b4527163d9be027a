/*
 * Gson fills this holder, with each @SerializedName key in the server's JSON mapped onto the
 * property name below it; every field except prizeList is nullable.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class WheelResponse(
    val status: String?,
    @SerializedName("sonuc")
    val result: Int?,
    @SerializedName("liste")
    val prizeList: List<String> = emptyList(),
    @SerializedName("kazanılanpuan")
    val winningPrize: Int?,
    @SerializedName("kalanpuan")
    val userNewPoint: Int?
)
