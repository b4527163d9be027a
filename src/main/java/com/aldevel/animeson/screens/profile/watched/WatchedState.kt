/*
 * Models each state of the watched-anime list as a sealed hierarchy, so callers can match
 * exhaustively over initial, loading, loaded, error-code and thrown-exception cases.
 */
package com.aldevel.animeson.screens.profile.watched

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

sealed class WatchedState{
    object Initial : WatchedState()
    object Loading : WatchedState()
    /**
     * Holds the list together with paging flags; page is a string starting at "1".
     */
    data class Success(
        val animeList : List<HorizontalAnimeCardViewItem> = listOf(),
        val isLoading : Boolean = false,
        val error : String? = null,
        val endReached : Boolean = false,
        val page : String = "1"
        ) : WatchedState()
    data class Error(val code : Int = 0,val message : String? = "") : WatchedState()
    data class Exception(val throwable : Throwable) : WatchedState()
}
