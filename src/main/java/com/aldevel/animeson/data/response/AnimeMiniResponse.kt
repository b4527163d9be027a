/*
 * Wraps a mutable results list, which, unlike the other responses, is non-nullable and has no
 * empty default.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class AnimeMiniResponse(
    @SerializedName("results")
    var results: MutableList<MiniResults>
)
