/*
 * Turns the filter selections into a SearchAnime screen event on the view model.
 */
package com.aldevel.animeson.screens.search

import com.aldevel.animeson.extansions.handleOrdering

internal class SearchAnimeHandler(
    private val viewModel: SearchViewModel,
    ) : (String, String, String, String) -> Unit {
    override fun invoke(genre: String, type: String, sortType: String, year: String) {
        // The event takes year before type; sortType goes through handleOrdering first.
        viewModel.screenEvent = SearchScreenEvent.SearchAnime(genre, year, type, sortType.handleOrdering())
    }
}
