package com.aldevel.animeson.screens.home

import android.content.Context
import com.aldevel.animeson.navigation.Router

/**
 * Plays an episode from the home anime list; safeState must be HomeState.Success.
 */
internal class OpenVideoFromAnimeList(
    private val safeState: HomeState,
    private val router: Router,
    private val context: Context,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The cast throws if the state is not Success, and an index outside animeList throws as
        // well; the episode link is always passed empty.
        router.goToVideoScreen(
            animeId = (safeState as HomeState.Success).animeList[index].animeId,
            animeImage = safeState.animeList[index].image,
            episodeLink = "",
            episode = "Episode ${safeState.animeList[index].episode}",
            animeName = safeState.animeList[index].name,
            context = context
        )
    }
}
