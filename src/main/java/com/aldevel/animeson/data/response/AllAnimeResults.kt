/*
 * One anime row as Gson decodes it, each property bound by @SerializedName to its JSON key;
 * AllAnimeResponse carries a list of these.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must null-check each one; animeIsFinish is an Int while
 * animeIsAdult and animeIsFilm are Booleans, and genres nest as one AnimeGenreResponse.
 */
data class AllAnimeResults(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("animeName")
    var animeName: String?,
    @SerializedName("animePhotoLink")
    var animePhotoLink: String?,
    @SerializedName("animeChapterPublishDate")
    var animeChapterPublishDate: String?,
    @SerializedName("animePublishYearNumber")
    var animePublishYearNumber: Int?,
    @SerializedName("animeIsFinish")
    var animeIsFinish: Int?,
    @SerializedName("animeWatchedTotalCount")
    var animeWatchedTotalCount: Int?,
    @SerializedName("animeWatchedDailyCount")
    var animeWatchedDailyCount: Int?,
    @SerializedName("animeAge")
    var animeAge: String?,
    @SerializedName("animeChapterLastNumber")
    var animeChapterLastNumber: Int?,
    @SerializedName("animeIsAdult")
    var animeIsAdult: Boolean?,
    @SerializedName("animeIsFilm")
    var animeIsFilm: Boolean?,
    @SerializedName("animeGenreList")
    var animeGenreList: AnimeGenreResponse?
)
