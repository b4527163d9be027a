/*
 * When called with a string, posts RemoveLastSearchedScreen with that string and the value read
 * from the shared index state.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.runtime.MutableState

internal class RemoveLastSearchedHandler(
    private val viewModel: SearchViewModel,
    private val index: MutableState<Int>,
    ) : (String) -> Unit {
    override fun invoke(it: String) {
        // The index is read at call time, so it is the latest value.
        viewModel.screenEvent = SearchScreenEvent.RemoveLastSearchedScreen(it, getIndex(index))
    }
}
