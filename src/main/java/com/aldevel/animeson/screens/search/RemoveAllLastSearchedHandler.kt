/*
 * Ignores its string argument and sets the view model's screen event to
 * RemoveAllLastSearchedScreen.
 */
package com.aldevel.animeson.screens.search

internal class RemoveAllLastSearchedHandler(
    private val viewModel: SearchViewModel,
    ) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.screenEvent = SearchScreenEvent.RemoveAllLastSearchedScreen
    }
}
