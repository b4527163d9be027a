/*
 * Sealed states for the player's episode list: Initial before loading, Success with the list and
 * its paging fields, and Failed, Error and Exception for the different failures.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

/**
 * Episode list state of the player; Success doubles as the paging state of VideoPlayerViewModel.
 */
sealed class EpisodeState {
    object Initial : EpisodeState()
    /**
     * The page is kept as a string and starts at "1"; selectedEpisode is "" until an episode is
     * chosen.
     */
    data class Success(
        val episodeList: List<HorizontalAnimeCardViewItem> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null,
        val endReached: Boolean = false,
        val page: String = "1",
        val selectedEpisode: String = ""
    ) : EpisodeState()
    data class Failed(val message: String) : EpisodeState()
    data class Error(val code: Int = 0, val message: String? = "") : EpisodeState()
    data class Exception(val e: Throwable) : EpisodeState()
}
