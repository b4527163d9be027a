/*
 * Carries the same video fields as Video, but mutable and with explicit Gson serialized names.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class Videos(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("videosName")
    var videosName: String?,
    @SerializedName("videosLink")
    var videosLink: String?,
    @SerializedName("videosIsBroken")
    var videosIsBroken: Boolean?,
    @SerializedName("videosCreateTime")
    var videosCreateTime: String?,
    @SerializedName("videosUpdateTime")
    var videosUpdateTime: String?,
    @SerializedName("videosChapter")
    var videosChapter: Int?
)
