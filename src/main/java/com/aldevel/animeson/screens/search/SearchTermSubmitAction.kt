package com.aldevel.animeson.screens.search

import androidx.compose.runtime.MutableState

internal class SearchTermSubmitAction(
    private val viewModel: SearchViewModel,
    private val searchText: MutableState<String>,
    ) : () -> Unit {
    override fun invoke() {
        // Only submit queries of at least two characters
        if (getSearchText(searchText).length >= 2) viewModel.getSearchTerm(getSearchText(searchText))
    }
}
