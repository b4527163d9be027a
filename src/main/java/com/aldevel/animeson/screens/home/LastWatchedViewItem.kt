package com.aldevel.animeson.screens.home

/**
 * One "continue watching" entry; episode is the chapter number, times are the saved progress.
 */
data class LastWatchedViewItem(
    val animeId: String,
    val animeName: String,
    val episode: String,
    val image: String,
    val currentTime: Int,
    val totalTime: Int
)
