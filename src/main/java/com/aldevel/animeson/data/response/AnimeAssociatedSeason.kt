/*
 * Unlike Anime, every property here is non-null, so each value must be present.
 */
package com.aldevel.animeson.data.response

data class AnimeAssociatedSeason(
    val animeName: String,
    val animePhotoLink: String,
    val animeSeasonName: String,
    val id: Int
)
