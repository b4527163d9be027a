/*
 * Flips the watched mark of one episode through the view model.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.WatchedPostBody

internal class WatchToggleAction(
    private val viewModel: VideoPlayerViewModel,
    private val index: Int,
    private val item: HorizontalAnimeCardViewItem
): (String) -> Unit {
    override fun invoke(it: String) {
        // The new value is the opposite of the watched state held for this index in the view
        // model's episode list, so true becomes false. The String argument is ignored, and the
        // episode id comes from item.
        val body = WatchedPostBody(
            chapterIsWatched = !viewModel.state.episodeList[index].isWatched
        )
        viewModel.postWatched(item.episode, body)
    }
}
