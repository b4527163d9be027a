/*
 * Publishes an episode list to the flow as Success and copies it into screen state.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

internal suspend fun VideoPlayerViewModel.emitReversedEpisodes(reversedEpisodes: List<HorizontalAnimeCardViewItem>) {
    _episodeList.emit(EpisodeState.Success(reversedEpisodes))
    // Selection resets to episode "1" each time a list arrives here.
    state = state.copy(episodeList = reversedEpisodes, selectedEpisode = "1")
}
