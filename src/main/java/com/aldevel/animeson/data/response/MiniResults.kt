/*
 * Describes a compact anime entry whose properties Gson fills from the JSON keys named in their
 * field-level SerializedName annotations.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * The episode property reads the animeChapterLastNumber key, so renaming the property keeps the
 * mapping but changing that annotation string breaks it.
 */
data class MiniResults(
    @field:SerializedName("id")
    var id: Int?,
    @field:SerializedName("animeName")
    var animeName: String?,
    @field:SerializedName("animePhotoLink")
    var animePhotoLink: String?,
    @field:SerializedName("animeChapterPublishDate")
    var animeChapterPublishDate: String?,
    @field:SerializedName("animeSeasonName")
    var animeSeasonName: String?,
    @field:SerializedName("animeChapterLastNumber")
    var episode: Int?,
    @field:SerializedName("animeAge")
    var animeAge: String?,
    @field:SerializedName("animeIsAdult")
    var animeIsAdult: Boolean?
)
