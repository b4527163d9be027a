package com.aldevel.animeson.screens.search

import com.aldevel.animeson.data.AnimeStatus

/** One search result, as SearchMapper builds it. */
data class SearchViewItem(
    val animeName: String,
    val animeImage: String,
    val animeYear: String,
    val animeStatus: AnimeStatus,
    val nextPage: String,
    val previousPage: String,
    val animeId: String,
    val watchedCount: String,
    val isAnimeAdult: Boolean,
    val genres: String,
)
