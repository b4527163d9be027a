/*
 * Shows the user's watched anime as a paged grid under a back-arrow scaffold and lets them remove
 * an entry through a bottom sheet. The list state comes from the view model's animeList flow,
 * while the grid's paging flags come from viewModel.state. User actions travel through
 * viewModel.event: the grid's remove action sets BottomSheetAction, the sheet's confirm sets
 * Remove, and an effect keyed on the event handles each one and then resets it to Clear.
 */
package com.aldevel.animeson.screens.profile.watched

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.components.PagingLazyGridList
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.detail.AddMyListBottomSheet
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch

@Composable
fun WatchedScreen(router: Router) {
    val viewModel: WatchedViewModel = hiltViewModel()
    val state = viewModel.animeList.collectAsStateWithLifecycle()
    // Read once per composition; the effect below is keyed on this captured value, so it reruns
    // only when a composition sees a different event.
    val event = viewModel.event

    // A constant key means the first page is requested once when the screen enters composition,
    // not on every recomposition.
    BaseLaunchedEffect(key = Unit) {
        viewModel.loadNextItems()
    }

    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Kept with rememberSaveable so the sheet flag survives configuration changes, whereas the
    // selected name and id below use plain remember and start empty again.
    var showModalSheet by rememberSaveable { mutableStateOf(false) }
    var animeName by remember { mutableStateOf("") }
    var animeId by remember { mutableStateOf("") }

    BaseScaffold(
        Modifier,
        Icons.Default.ArrowBack,
        title = stringResource(R.string.watched_anime),
        onBackClick = { router.goBack() },
        content = { paddingValues ->
            BaseLaunchedEffect(key = event) {
                when (event) {
                    // Returning early skips the reset below, since there is nothing to consume.
                    WatchedEvent.Clear -> return@BaseLaunchedEffect
                    is WatchedEvent.BottomSheetAction -> {
                        // Toggles rather than sets the flag, then animates the sheet open in the
                        // composable's own scope, so the animation is not cancelled when the
                        // effect restarts after the reset.
                        showModalSheet = !showModalSheet
                        scope.launch {
                            sheetState.show()
                        }
                    }
                    is WatchedEvent.Remove -> {
                        // The id here is the value the sheet's callback passed in as its index
                        // argument, then the sheet is animated closed.
                        viewModel.removeOrAddAnime(event.animeId)
                        scope.launch {
                            sheetState.hide()
                        }
                    }
                }
                // Resetting to Clear changes the key, so a later event of the same kind triggers
                // the effect again.
                viewModel.event = WatchedEvent.Clear
            }

            val safeState = state.value
            if (safeState is WatchedState.Success) {
                // Only a Success state draws anything here; any other state leaves the content
                // area blank.
                if (safeState.animeList.isEmpty()) {
                    EmptyScreen(Modifier, stringResource(R.string.there_is_no_anime))
                } else {
                    // The sheet wraps the grid, and the grid reads its list, end and loading flags
                    // from viewModel.state rather than from safeState.
                    BaseBottomSheet(
                        sheetState = sheetState,
                        title = stringResource(R.string.remove),
                        content = {
                            AddMyListBottomSheet(
                                animeName = animeName,
                                fromRemoveAnime = true,
                                animeId = animeId,
                                removeAnimeFromMutableList = { index ->
                                    viewModel.event = WatchedEvent.Remove(index)
                                }
                            )
                        },
                        showBottomSheet = showModalSheet,
                        modifier = Modifier,
                        contentScreen = {
                            PagingLazyGridList(
                                animeList = viewModel.state.animeList,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = paddingValues.calculateTopPadding()
                                ),
                                endReached = viewModel.state.endReached,
                                loadNext = { viewModel.loadNextItems() },
                                isLoading = viewModel.state.isLoading,
                                goToDetailAction = { router.goToDetailScreen(it) },
                                removeMyListAction = {
                                    animeName = it.animeName
                                    animeId = it.animeId
                                    viewModel.event = WatchedEvent.BottomSheetAction
                                }
                            )
                        }
                    )
                }
            }
        }
    )
}
