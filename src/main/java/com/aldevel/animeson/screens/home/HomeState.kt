/*
 * Models the home load: Initial and Loading carry nothing, Success holds three card lists, and
 * Error or Exception carry failure details.
 */
package com.aldevel.animeson.screens.home

sealed class HomeState {

    object Loading : HomeState()

    object Initial : HomeState()

    class Success(
        val animeList: List<HomeAnimeCardViewItem>,
        val animeTopHitsList: List<HomeAnimeCardViewItem>,
        val animeRecommendationList: List<HomeAnimeCardViewItem>
    ) : HomeState()

    class Error(
        val code: Int = 0,
        val message: String = ""
    ) : HomeState()

    class Exception(
        val throwable: Throwable
    ) : HomeState()
}
