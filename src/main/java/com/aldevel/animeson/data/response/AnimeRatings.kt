/*
 * Gson model of an anime's rating summary taken from a response body.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * Holds per-score counts one to five, the caller's own vote, the average and the total; every
 * field is nullable.
 */
data class AnimeRatings(
    @SerializedName("one")
    var one: Int?,
    @SerializedName("two")
    var two: Int?,
    @SerializedName("three")
    var three: Int?,
    @SerializedName("four")
    var four: Int?,
    @SerializedName("five")
    var five: Int?,
    @SerializedName("myVote")
    var myVote: MyVote?,
    @SerializedName("average")
    var avarage: Float?,
    @SerializedName("total")
    var total: Int?
)
