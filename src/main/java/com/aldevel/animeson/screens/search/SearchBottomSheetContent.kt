/*
 * Chooses what the search screen's bottom sheet shows from the shared bottomState. Each choice
 * gets a handler that posts a screen event to the view model. The last-searched and clear-all
 * states both reuse RemoveMyListBottomSheet, and the filter state opens FilterScreen.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi

import com.aldevel.animeson.screens.search.filter.FilterScreen

@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Composable
internal fun ColumnScope.SearchBottomSheetContent(
    viewModel: SearchViewModel,
    bottomState: MutableState<BottomSheetState>,
    animeName: MutableState<String>,
    animeId: MutableState<String>,
    index: MutableState<Int>,
    ) {
    // Inside with(viewModel), this is the view model, so each handler below receives it.
    with(viewModel) {
        when (getBottomState(bottomState)) {
            BottomSheetState.LAST_SEARCHED -> RemoveMyListBottomSheet(
                getAnimeName(animeName),
                getAnimeId(animeId),
                RemoveLastSearchedHandler(this, index)
            )
            // INITIAL, like any other unmatched state, renders nothing.
            BottomSheetState.INITIAL -> Unit
            BottomSheetState.ALL_CLEAR -> RemoveMyListBottomSheet(
                getAnimeName(animeName),
                "",
                RemoveAllLastSearchedHandler(this)
            )
            BottomSheetState.FILTER -> {
                // This is set on each composition of the filter state. SearchTextChangeHandler
                // sets it back to false when the user types.
                isFilteredAnime = true
                FilterScreen(
                    SearchAnimeHandler(this)
                )
            }
            else -> Unit
        }
    }
}
