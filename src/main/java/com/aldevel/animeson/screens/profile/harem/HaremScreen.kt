/*
 * Shows the user's harem cards in a paged grid and lets the user remove one through a bottom
 * sheet. `HaremViewModel` exposes `haremList`, whose state type picks the branch rendered here;
 * the items themselves come from `viewModel.state`. A card's remove action stores its name and id,
 * then posts `BottomSheetAction`, and the effect opens the sheet. The sheet posts `Remove`, and
 * the effect removes the member, hides the sheet and shows a toast. Every handled event is reset
 * to `Clear`, so events pass through `viewModel.event` one at a time.
 */
package com.aldevel.animeson.screens.profile.harem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.detail.AddMyListBottomSheet
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch

@Composable
fun HaremScreen(router: Router) {
    val viewModel = hiltViewModel<HaremViewModel>()
    // Only the subtype of this value is read below; the item data and paging flags are read from
    // `viewModel.state`.
    val state = viewModel.haremList.collectAsStateWithLifecycle()

    // This is plain `remember`, not saveable. It is rewritten from the Success branch on each
    // composition, and while it is blank the title has no count suffix.
    var haremUserCount by remember {
        mutableStateOf("")
    }

    var animeName by rememberSaveable {
        mutableStateOf("")
    }
    var animeId by rememberSaveable {
        mutableStateOf("")
    }

    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()

    // This flag survives configuration changes, as do animeName and animeId, so after rotation
    // the sheet keeps the selected values.
    var showModalSheet by rememberSaveable {
        mutableStateOf(false)
    }

    val event = viewModel.event
    val context = LocalContext.current
    // The block runs again whenever the `event` reference changes, including when
    // `BaseLaunchedEffect` itself posts `Clear`.
    BaseLaunchedEffect(event) {
        // `Clear` returns early, before the reset at the end of the block, so handling the reset
        // does not start another cycle.
        when (event) {
            is HaremListEvent.Clear -> return@BaseLaunchedEffect

            is HaremListEvent.BottomSheetAction -> {
                showModalSheet = true
                scope.launch {
                    modalSheetState.show()
                }
            }

            is HaremListEvent.Remove -> {
                // Removal runs before the sheet is hidden. The toast is shown at once, without
                // waiting for the hide animation launched in `scope`.
                viewModel.removeHaremMember(event.animeId)
                scope.launch {
                    showModalSheet = false
                    modalSheetState.hide()
                }
                context.toast(
                    messageId = R.string.refund_harem
                )
            }
        }
        // Without this reset the last event would stay set, and a remove could be handled again
        // when the effect restarts.
        viewModel.event = HaremListEvent.Clear
    }

    // For example, a count of "12" produces the harem string followed by "(12 card)".
    val titleScreen = (stringResource(id = R.string.harem) +
            if (haremUserCount.isNotBlank()) "(${haremUserCount} card)" else "")
    BaseScaffold(
        modifier = Modifier,
        title = titleScreen,
        onBackClick = { router.goBack() },
        navigationIcon = Icons.Default.ArrowBack
    ) { paddingValues ->

        when (state.value) {
            is HaremListState.Initial -> {
                // This is called during composition and requests the first page while the state is
                // still Initial.
                viewModel.loadNextItems()
            }

            is HaremListState.Error -> {
            }

            is HaremListState.Exception -> {
            }

            is HaremListState.Loading -> {
            }

            is HaremListState.Success -> {
                // All loaded pages and the paging flags; the flow holds only the newest page.
                val data = viewModel.state
                // The count comes from the first item's `count` field. An empty list gives "0",
                // which is not blank, so the title shows "(0 card)".
                haremUserCount = viewModel.state.haremList.getOrNull(0)?.count ?: "0"
                if (data.haremList.isEmpty()) {
                    EmptyScreen(
                        modifier = Modifier,
                        emptyText = stringResource(id = R.string.there_is_no_harem)
                    )
                } else {
                    BaseBottomSheet(
                        title = "Remove harem member",
                        sheetState = modalSheetState,
                        content = {
                            AddMyListBottomSheet(
                                animeName = animeName,
                                animeId = animeId,
                                showRemoveHarem = true,
                                onEvent = {
                                    viewModel.event =
                                        HaremListEvent.Remove(it)
                                },
                            )
                        },
                        showBottomSheet = showModalSheet,
                        modifier = Modifier
                    ) {
                        // Each column is at least 100.dp wide, so the column count follows the
                        // screen width. The top padding from the scaffold is also applied as
                        // bottom padding.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(100.dp),
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = paddingValues.calculateTopPadding()
                            )
                        ) {
                            itemsIndexed(
                                viewModel.state.haremList
                            ) { index, haremItem ->
                                // Load the next page once the last item is reached
                                if (index >= data.haremList.size - 1 &&
                                    data.page.isNotEmpty() &&
                                    !data.endReached &&
                                    !data.isLoading
                                ) {
                                    viewModel.loadNextItems()
                                }
                                // `removeAction` writes `animeName` and `animeId` before the sheet
                                // opens, so the sheet content reads the tapped card's values.
                                HaremCard(
                                    image = haremItem.heroImage,
                                    name = haremItem.heroName,
                                    id = haremItem.heroId,
                                    power = haremItem.heroPower,
                                    removeAction = { name, heroId ->
                                    animeName = name
                                    animeId = heroId
                                    showModalSheet = true
                                    viewModel.event = HaremListEvent.BottomSheetAction
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
