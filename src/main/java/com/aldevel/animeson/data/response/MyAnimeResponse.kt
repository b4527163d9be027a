/*
 * Wraps a list of Results with a count and next and previous strings, each read by Gson from its
 * same-named key.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class MyAnimeResponse(
    @field:SerializedName("count")
    var count: Int?,
    @field:SerializedName("next")
    var next: String?,
    @field:SerializedName("previous")
    var previous: String?,
    @field:SerializedName("results")
    var results: List<Results>
)
