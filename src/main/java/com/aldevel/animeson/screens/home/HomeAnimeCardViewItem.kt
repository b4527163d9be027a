package com.aldevel.animeson.screens.home

/**
 * One card of a home row; episode is the last chapter number as text.
 */
data class HomeAnimeCardViewItem(
    val name: String,
    val image: String,
    val episode: String,
    val isAnimeAdult: Boolean,
    val animeId: String,
    val animeAge: String
)
