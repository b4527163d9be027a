/*
 * Vote state from JSON, where either field may be null.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class MyVote(
    @SerializedName("isVote")
    var isVote: Boolean?,
    @SerializedName("voteNumber")
    var voteNumber: Int?
)
