/*
 * Shows the paged to-watch list from MyListViewModel, reading its state directly, and drives the
 * removal sheet through the view model's event field. A card's remove button stores the title's
 * name and id and sets BottomSheetAction, which opens the sheet. The sheet's choice sets Remove,
 * which removes the title and hides the sheet. The first page is requested from a
 * BaseLaunchedEffect keyed on Unit.
 */
package com.aldevel.animeson.screens.mylist

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.components.PagingHorizontalAnimeCardList
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.detail.AddMyListBottomSheet
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch

/**
 * The user's to-watch list, loaded page by page; a card's remove button opens a sheet that takes
 * the title off the list.
 */
@Composable
fun MyListScreen(router: Router) {
    val viewModel: MyListViewModel = hiltViewModel()
    val state = viewModel.state
    val event = viewModel.event
    // The sheet starts hidden and is opened only through BottomSheetAction.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // animeName and animeId hold the title chosen for the sheet and keep the last choice until
    // another card sets them.
    var animeName by remember { mutableStateOf("") }
    var animeId by remember { mutableStateOf("") }

    BaseLaunchedEffect(key = Unit) {
        viewModel.loadNextItems()
    }

    // Each handled event is reset to Clear, so the same event can come again.
    BaseLaunchedEffect(key = event) {
        when (event) {
            // Clear returns before the reset below, so handling Clear never sets event again.
            MyListEvent.Clear -> return@BaseLaunchedEffect
            // show and hide run in the screen's remembered scope instead of inside this effect, so
            // they are not bound to the effect, whose key changes as soon as event is reset below.
            MyListEvent.BottomSheetAction -> scope.launch { sheetState.show() }
            is MyListEvent.Remove -> {
                viewModel.removeAnime(event.animeId)
                scope.launch { sheetState.hide() }
            }
        }
        viewModel.event = MyListEvent.Clear
    }

    BaseScaffold(title = stringResource(R.string.my_list), onBackClick = { router.goBack() }) { paddingValues ->
        if (state.animeList.isEmpty() && state.endReached) {
            EmptyScreen(Modifier, stringResource(R.string.there_is_no_anime))
        } else {
            BaseBottomSheet(
                title = stringResource(R.string.remove),
                sheetState = sheetState,
                content = {
                    AddMyListBottomSheet(
                        animeName = animeName,
                        animeIsMyList = true,
                        animeId = animeId,
                        onEvent = { viewModel.event = MyListEvent.Remove(it) }
                    )
                },
                showBottomSheet = false,
                modifier = Modifier
            ) {
                // Name and id are stored before the event is set, so the sheet's content already
                // shows the chosen title when it opens.
                PagingHorizontalAnimeCardList(
                    animeList = state.animeList,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = paddingValues.calculateTopPadding()),
                    isAddButtonRemove = false,
                    loadNext = { viewModel.loadNextItems() },
                    endReached = state.endReached,
                    isLoading = state.isLoading,
                    goToDetailAction = { router.goToDetailScreen(it) },
                    removeMyListAction = {
                        animeName = it.animeName
                        animeId = it.animeId
                        viewModel.event = MyListEvent.BottomSheetAction
                    }
                )
            }
        }
    }
}
