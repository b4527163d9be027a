/*
 * Holds a Gson-decoded listing: a count, next and previous strings, and the AllAnimeResults rows
 * under "results".
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AllAnimeResponse(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var results: ArrayList<AllAnimeResults>
)
