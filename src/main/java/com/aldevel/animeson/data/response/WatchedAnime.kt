/*
 * Holds a watched anime's summary fields; animeIsFinish is an Int, not a Boolean.
 */
package com.aldevel.animeson.data.response

data class WatchedAnime(
    val animeIsFinish: Int?,
    val animeName: String?,
    val animePhotoLink: String?,
    val animePublishYearNumber: Int?,
    val id: Int?
)
