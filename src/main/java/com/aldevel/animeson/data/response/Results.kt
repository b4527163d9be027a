/*
 * Holds one anime entry as Gson reads it from JSON, binding each field to its @SerializedName key.
 * Every field is nullable, so a key missing from the payload leaves that field null.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so an entry can be changed after parsing. Note that animeIsFinish is an Int
 * while the other yes/no flags are Booleans.
 */
data class Results(
    @SerializedName("id") var id: Int?,
    @SerializedName("animeIsWatched") var animeIsWatched: Boolean?,
    @SerializedName("animeToWatch") var animeToWatch: Boolean?,
    @SerializedName("animeName") var animeName: String?,
    @SerializedName("animePhotoLink") var animePhotoLink: String?,
    @SerializedName("animeChapterPublishDate") var animeChapterPublishDate: String?,
    @SerializedName("animePublishYearNumber") var animePublishYearNumber: Int?,
    @SerializedName("animeIsFinish") var animeIsFinish: Int?,
    @SerializedName("animeWatchedTotalCount") var animeWatchedTotalCount: Int?,
    @SerializedName("animeWatchedDailyCount") var animeWatchedDailyCount: Int?,
    @SerializedName("animeAge") var animeAge: String?,
    @SerializedName("animeChapterLastNumber") var animeChapterLastNumber: Int?,
    @SerializedName("animeIsAdult") var animeIsAdult: Boolean?,
    @SerializedName("animeIsFilm") var animeIsFilm: Boolean?
)
