/*
 * Holds the state types the detail screen and its view model pass between them. There is one
 * sealed hierarchy each for the page, the chapter-id lookup, the more-like row and the video link.
 * It also holds the paging data of the episode row and the view items the page draws. Object cases
 * carry no data and are single instances, while data classes compare by value.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.response.AnimeAssociatedSeason

/** State of the detail page; Adult replaces Success for users who may not see adult titles. */
sealed class DetailState {
    object Initial : DetailState()
    object Loading : DetailState()
    object Adult : DetailState()
    data class Success(val item: DetailAnimeCardViewItem) : DetailState()
    /**
     * code defaults to 0 when the caller gives none; message may be null, and the screen shows it
     * as an empty string.
     */
    data class Error(val code: Int = 0, val message: String?) : DetailState()
    /**
     * Holds the thrown error; the screen shows a server-exception page for it.
     */
    data class Exception(val e: Throwable) : DetailState()
}

sealed class DetailEvent {
    object Clear : DetailEvent()
}

/** Chapter-id lookup of one episode; Success holds the chapter id. */
sealed class EpisodeState {
    object Initial : EpisodeState()
    object Loading : EpisodeState()
    data class Success(val data: String) : EpisodeState()
    data class Error(val message: String?) : EpisodeState()
}

/** Paging state of the episode row. */
data class EpisodesState(
    val page: String = "1",
    val isLoading: Boolean = false,
    val error: String? = null,
    val items: List<HorizontalAnimeCardViewItem> = emptyList(),
    val endReached: Boolean = false,
)

sealed class MoreLikeState {
    object Initial : MoreLikeState()
    object Loading : MoreLikeState()
    data class Success(val list: List<HorizontalAnimeCardViewItem>) : MoreLikeState()
    data class Error(val code: Int = 0, val message: String?) : MoreLikeState()
}

/** Link of an episode made ready for the player. */
sealed class PrepareToVideoPlayerState {
    object Clear : PrepareToVideoPlayerState()
    object Loading : PrepareToVideoPlayerState()
    /**
     * animeImage defaults to an empty string; DetailScreen reads only link.
     */
    data class Success(val link: String, val animeImage: String = "") : PrepareToVideoPlayerState()
    data class Error(val code: Int = 0, val message: String?) : PrepareToVideoPlayerState()
}

sealed class PrepareToVideoPlayerEvent {
    object Clear : PrepareToVideoPlayerEvent()
}

/**
 * Everything the detail page draws for one anime. userVote is compared with star numbers 1 to 5,
 * and the five rating counts are printed one per star. associatedSeasonsList may hold nulls, which
 * the screen drops.
 */
data class DetailAnimeCardViewItem(
    val name: String,
    val status: AnimeStatus,
    val publishYear: String,
    val rating: String,
    val ratingTotal: String,
    val ratingFive: Int,
    val ratingFour: Int,
    val ratingThree: Int,
    val ratingTwo: Int,
    val ratingOne: Int,
    val region: String,
    val seasonName: String,
    val topic: String,
    val imageLink: String,
    val age: String,
    val genres: String,
    val recommendedAnimeList: List<Int?>,
    val isToCheckWatched: Boolean,
    val isUserToCheckWatched: Boolean,
    val associatedSeasonsList: List<AnimeAssociatedSeason?>,
    val animeId: String,
    val commentCount: String,
    val userVote: Int,
    val isAdult: Boolean,
)

/** One video of a chapter. */
data class ChapterDownloadViewItem(
    val link: String,
    val videosIsBroken: Boolean,
    val episode: String,
    val quality: String,
)
