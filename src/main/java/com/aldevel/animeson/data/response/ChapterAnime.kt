/*
 * Describes the anime a chapter belongs to: name, photo, age, season, year, adult and film flags,
 * an Int finish state and daily and total watch counts.
 */
package com.aldevel.animeson.data.response

data class ChapterAnime(
    val animeAge: String?,
    val animeChapterLastNumber: Int?,
    val animeChapterPublishDate: String?,
    val animeIsAdult: Boolean?,
    val animeIsFilm: Boolean?,
    val animeIsFinish: Int?,
    val animeName: String?,
    val animePhotoLink: String?,
    val animePublishYearNumber: Int?,
    val animeSeasonName: String?,
    val animeWatchedDailyCount: Int?,
    val animeWatchedTotalCount: Int?,
    val id: Int?
)
