/*
 * Holds one anime's detail record as parsed from JSON by Gson, which matches each JSON key to the
 * property carrying that key in @SerializedName. Nested objects and lists become their own
 * response types, element by element. The class itself does no parsing, checking or conversion.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class AnimeDetailResponse(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("animeIsWatched")
    var animeIsWatched: Boolean?,
    @SerializedName("animeToWatch")
    var animeToWatch: Boolean?,
    @SerializedName("animeRatings")
    var animeRatings: AnimeRatings?,
    @SerializedName("animeGenre")
    var animeGenre: List<AnimeGenre?>?,
    @SerializedName("animeAssociatedSeasons")
    var animeAssociatedSeasons: List<AnimeAssociatedSeason?>?,
    @SerializedName("animeName")
    var animeName: String?,
    @SerializedName("animeSeasonName")
    var animeSeasonName: String?,
    @SerializedName("animeKeyword")
    var animeKeyword: String?,
    @SerializedName("animePhotoLink")
    var animePhotoLink: String?,
    @SerializedName("animePublish")
    var animePublish: Boolean?,
    @SerializedName("animeIsFilm")
    var animeIsFilm: Boolean?,
    @SerializedName("animeTopic")
    var animeTopic: String?,
    @SerializedName("animeWebPhotoLink")
    var animeWebPhotoLink: String?,
    @SerializedName("animeMyAnimeNumber")
    var animeMyAnimeNumber: Int?,
    @SerializedName("animePublishYearNumber")
    var animePublishYearNumber: Int?,
    @SerializedName("animeWatchedTotalCount")
    var animeWatchedTotalCount: Int?,
    @SerializedName("animeWatchedDailyCount")
    var animeWatchedDailyCount: Int?,
    @SerializedName("animeAge")
    var animeAge: String?,
    @SerializedName("animeIsAdult")
    var animeIsAdult: Boolean?,
    @SerializedName("animeRegion")
    var animeRegion: String?,
    @SerializedName("animeRecommendationsList")
    var animeRecommendationsList: List<Int?>?,
    @SerializedName("animeHomeVerticalPresentationPhotoList")
    var animeHomeVerticalPresentationPhotoList: List<String?>?,
    @SerializedName("animeHomeHorizontalPresentationPhotoList")
    var animeHomeHorizontalPresentationPhotoList: List<String?>?,
    @SerializedName("animeIsFinish")
    var animeIsFinish: Int?,
    @SerializedName("animeChapterPublishDate")
    var animeChapterPublishDate: String?,
    @SerializedName("animeCreateTime")
    var animeCreateTime: String?,
    @SerializedName("animeUpdateTime")
    var animeUpdateTime: String?,
    @SerializedName("animeCommentCount")
    var animeCommentCount: Int?,
)
