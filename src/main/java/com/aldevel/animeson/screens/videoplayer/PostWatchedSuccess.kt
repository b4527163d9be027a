/*
 * Stores the returned action status, then flips the watched flag of the matching episode in state.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.request.ActionStatus

internal suspend fun VideoPlayerViewModel.onPostWatchedSuccess(actionStatus: ActionStatus, episode: String) {
    action = actionStatus
    // Episode numbers compare as integers, so "03" matches "3"; non-numeric text throws
    // NumberFormatException.
    val currentEpisode = episode.toInt()
    val highlightedEpisodes =
        state.episodeList.map { if (currentEpisode == it.episode.toInt()) it.copy(isWatched = !it.isWatched) else it }
    state = state.copy(episodeList = highlightedEpisodes)
}
