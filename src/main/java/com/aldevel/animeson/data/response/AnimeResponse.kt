/*
 * Gson model of one page of anime: a count, next and previous page strings, and the results list.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class AnimeResponse(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var results: ArrayList<Results>
)
