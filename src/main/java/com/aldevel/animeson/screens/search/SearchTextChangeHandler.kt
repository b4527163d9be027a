/*
 * Handles each edit of the search field: it clears the filtered flag, stores the text in the
 * shared state and copies it into the view model's searchTerm.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.runtime.MutableState

internal class SearchTextChangeHandler(
    private val viewModel: SearchViewModel,
    private val searchText: MutableState<String>,
    ) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.isFilteredAnime = false
        setSearchText(searchText, it)
        viewModel.searchTerm = it
    }
}
