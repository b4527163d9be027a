/*
 * Holds the values for one horizontal anime card, with most fields optional.
 */
package com.aldevel.animeson.data

/**
 * Only animeName is required. The var fields can change after construction, which also changes
 * equals and hashCode.
 */
data class HorizontalAnimeCardViewItem(
    val animeName: String,
    val animeImage: String = "",
    var animeId: String = "",
    val animeYear: String = "",
    val animeStatus: AnimeStatus = AnimeStatus.UNDEFINED,
    val genres: String = "",
    val episode: String = "",
    var isMyList: Boolean = false,
    var isWatched: Boolean = false,
    var isAnimeAdult: Boolean = false,
    var isNotificationSeen: Boolean = false,
    val notificationTime: String = "",
    val totalWatchedCount: Int = 0,
    val notificationCount: Int = 0,
    val createdTime: String = "",
    val releaseDate: String = "",
    val next: String = "",
    val previous: String = "",
    val count: Int = 0,
)
