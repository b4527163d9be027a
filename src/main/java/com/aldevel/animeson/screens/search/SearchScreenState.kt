/*
 * Two sealed hierarchies for search. SearchScreenState is what the result area shows: Initial,
 * then Loading, then one outcome. SearchScreenEvent carries user actions, some with the data they
 * need.
 */
package com.aldevel.animeson.screens.search

sealed class SearchScreenState {
    object Initial : SearchScreenState()
    object Loading : SearchScreenState()
    object NotFound : SearchScreenState()
    /**
     * message may be null, and code falls back to 0 when none is given.
     */
    data class Error(val code: Int = 0, val message: String?) : SearchScreenState()
    data class Exception(val e: Throwable) : SearchScreenState()
    data class Success(val list: List<SearchViewItem> = emptyList()) : SearchScreenState()
}

/** One-shot events of the search screen; it handles each and sets Clean again. */
sealed class SearchScreenEvent {
    object Clean : SearchScreenEvent()
    object GoToFilterScreen : SearchScreenEvent()
    object BottomSheetAction : SearchScreenEvent()
    object RemoveAllLastSearchedScreen : SearchScreenEvent()
    data class RemoveLastSearchedScreen(val animeId: String, val index: Int) : SearchScreenEvent()
    data class SearchAnime(val genre: String, val year: String, val type: String, val sortType: String) : SearchScreenEvent()
}
