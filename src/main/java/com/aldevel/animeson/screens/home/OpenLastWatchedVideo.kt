/*
 * A callback that takes a position in the last-watched list and opens the video screen for that
 * row. It passes the row's id, image and name, its current time converted to Long, and a label
 * such as "Episode 3" for episode 3. The episode link is always passed empty, and a position
 * outside the list throws.
 */
package com.aldevel.animeson.screens.home

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.aldevel.animeson.navigation.Router

internal class OpenLastWatchedVideo(
    private val lastWatchedList: SnapshotStateList<LastWatchedViewItem>,
    private val router: Router,
    private val context: Context,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        router.goToVideoScreen(
            animeId = lastWatchedList[it].animeId,
            animeImage = lastWatchedList[it].image,
            episodeLink = "",
            currentTime = lastWatchedList[it].currentTime.toLong(),
            animeName = lastWatchedList[it].animeName,
            episode = "Episode ${lastWatchedList[it].episode}",
            context = context
        )
    }
}
