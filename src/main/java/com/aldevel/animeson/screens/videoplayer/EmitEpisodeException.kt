/*
 * Publishes a thrown error to the episode list flow as EpisodeState.Exception.
 */
package com.aldevel.animeson.screens.videoplayer

internal suspend fun VideoPlayerViewModel.emitEpisodeException(e: Throwable) {
    _episodeList.emit(EpisodeState.Exception(e))
}
