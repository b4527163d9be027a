/*
 * Screen states: Initial and Loading carry no data, Success holds the list with paging fields, and
 * Error and Exception carry failure details.
 */
package com.aldevel.animeson.screens.mylist

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

sealed class MyListState {
    object Initial : MyListState()
    object Loading : MyListState()
    /**
     * page defaults to "1" and is a String, the same type getMyList takes.
     */
    data class Success(
        val animeList: List<HorizontalAnimeCardViewItem> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null,
        val endReached: Boolean = false,
        val page: String = "1"
    ) : MyListState()

    /**
     * Without values, code is 0 and message is "" rather than null.
     */
    data class Error(
        val code: Int = 0,
        val message: String? = ""
    ) : MyListState()

    data class Exception(
        val throwable: Throwable
    ) : MyListState()
}
