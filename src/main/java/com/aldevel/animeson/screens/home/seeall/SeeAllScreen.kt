/*
 * Shows a paged list of anime cards whose sort order is picked from the screen title, and asks for
 * more pages as the last card is composed. Data and events come from a Hilt-provided
 * SeeAllViewModel. Card taps write an event into its seeAllEvent, and an effect keyed on that
 * event reacts by opening or hiding the my-list sheet and saving the change, then resets the event
 * to Clear. Remembered local values carry the tapped card's index, id, name and my-list flag into
 * the sheet. That sheet's callback posts the add-or-remove event together with that index.
 */
package com.aldevel.animeson.screens.home.seeall

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.ErrorPopup
import com.aldevel.animeson.components.HorizontalAnimeCard
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.detail.AddMyListBottomSheet
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch

@Composable
fun SeeAllScreen(
    router: Router,
    title: String
) {

    val seeAllViewModel = hiltViewModel<SeeAllViewModel>()
    val seeAllState = seeAllViewModel.state
    val isComplete = seeAllViewModel.isComplete
    val event = seeAllViewModel.seeAllEvent

    // Only this flag uses rememberSaveable, so it survives configuration changes while the card
    // fields below reset to their defaults.
    val showModalSheet = rememberSaveable { mutableStateOf(false) }

    val currentContext = LocalContext.current

    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    val animeName = remember { mutableStateOf("") }
    // 1 when the list shows new episodes, whose items open the video screen
    val detailScreenState = remember { mutableStateOf(0) }
    val animeId = remember { mutableStateOf("") }

    // Stays -1 until a card's add-list button is tapped, then holds that row's position so the
    // add-or-remove event can name the row.
    val index = remember { mutableStateOf(-1) }

    val animeIsMyList = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    val showUnderEighteenMessage = remember { mutableStateOf(false) }


    // Keyed on Unit, so this runs once when the screen enters composition. The title is compared
    // against localized string resources, so a match depends on the caller passing exactly that
    // resource text. For example, new_episodes_all sorts by "-animeCreateTime" and sets the flag
    // to 1, while top hits and every other title sort by "-animeWatchedDailyCount".
    BaseLaunchedEffect(key = Unit) {
        when (title) {
            currentContext.getString(R.string.new_episodes_all) -> {
                seeAllViewModel.order = "-animeCreateTime"
                detailScreenState.value = 1
                seeAllViewModel.loadNextItems()
            }
            currentContext.getString(R.string.top_hits_today_home) -> {
                seeAllViewModel.order = "-animeWatchedDailyCount"
                seeAllViewModel.loadNextItems()
            }
            else -> {
                seeAllViewModel.order = "-animeWatchedDailyCount"
                seeAllViewModel.loadNextItems()
            }
        }
    }

    // Re-runs whenever the view model's event changes. Each handled branch falls through to the
    // reset at the end, so the same event is not handled twice.
    BaseLaunchedEffect(key = event) {
        when (event) {
            is SeeAllEvent.BottomSheet -> {
                // Flips the flag instead of setting it, so the sheet's visibility depends on the
                // add-or-remove branch flipping it back.
                showModalSheet.value = !showModalSheet.value
                coroutineScope.launch {
                    sheetState.show()
                }

            }
            is SeeAllEvent.AddOrRemoveAnimeToMyList -> {
                seeAllViewModel.addMyList(event.animeId, event.index)
                showModalSheet.value = !showModalSheet.value
                coroutineScope.launch {
                    sheetState.hide()
                    // Cleared only after hide() finishes, inside the launched coroutine rather
                    // than right away.
                    seeAllViewModel.isComplete = false
                }
            }
            // Does nothing, but still falls through to the reset below.
            SeeAllEvent.NavigateDetail -> {

            }
            // Returning here skips the reset, so writing Clear does not happen while the event is
            // already Clear.
            SeeAllEvent.Clear -> return@BaseLaunchedEffect
        }
        seeAllViewModel.seeAllEvent = SeeAllEvent.Clear
    }

    BaseScaffold(
        modifier = Modifier
            .padding(top = 32.dp),
        navigationIcon = Icons.Default.ArrowBack,
        title = title,
        onBackClick = {
            router.goBack()
        }
    ) { scaffoldPadding ->
        BaseBottomSheet(
            title = stringResource(id = R.string.my_list),
            sheetState = sheetState,
            content = {
                AddMyListBottomSheet(
                    animeName = animeName.value,
                    animeIsMyList = animeIsMyList.value,
                    animeId = animeId.value,
                    onEvent = {
                        seeAllViewModel.seeAllEvent = SeeAllEvent.AddOrRemoveAnimeToMyList(it, index.value)
                    }
                )
            },
            showBottomSheet = showModalSheet.value,
            modifier = Modifier
        ) {
            // One popup for the whole list, shown while an adult card's tap has set the flag.
            AnimatedVisibility(visible = showUnderEighteenMessage.value) {
                ErrorPopup(
                    desc = stringResource(R.string.adults_content),
                    onDismiss = { showUnderEighteenMessage.value = false },
                )
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 8.dp, end = 8.dp,
                        top = scaffoldPadding.calculateTopPadding(),
                        bottom = scaffoldPadding.calculateBottomPadding()
                    )
            ) {
                // Row count follows the current size of the view model's items, so appended pages
                // add rows on recomposition.
                items(seeAllState.items.size) { i ->
                    if (i >= seeAllState.items.size - 1 && !seeAllState.endReached && !seeAllState.isLoading) {
                        // Fires while the last row is composed, unless a load is running or the
                        // end has been reached. For example, with 20 items, composing index 19
                        // asks for the next page.
                        seeAllViewModel.loadNextItems()
                    }

                    // Read by position, so i must stay within items, which the items count above
                    // ensures.
                    val item = seeAllState.items[i]

                    HorizontalAnimeCard(
                        animeList = item,
                        modifier = Modifier
                            .padding(bottom = 16.dp),
                        addListClickAction = {
                            index.value = i
                            animeIsMyList.value = it.isMyList
                            animeId.value = it.animeId
                            animeName.value = it.animeName
                            seeAllViewModel.seeAllEvent = SeeAllEvent.BottomSheet(it)

                        },
                        goToDetailAction = {
                            if (detailScreenState.value == 1) {
                                // New-episode items open the player with the item's anime id
                                // and name.
                                val animeImage = seeAllState.items[i].animeImage
                                val animeTitle = seeAllState.items[i].animeName
                                // Builds an English label from the episode number; an item with
                                // episode 5 gives "Episode 5".
                                val episodeName = "Episode " + seeAllState.items[i].episode
                                // The id passed to the player is the item's anime id; no separate
                                // episode id is read.
                                val episodeId = seeAllState.items[i].animeId
                                // Opens the player with an empty episode link and a start time of
                                // 0.
                                router.goToVideoScreen(
                                    animeId = episodeId,
                                    context = currentContext,
                                    animeImage = animeImage,
                                    episodeLink = "",
                                    currentTime = 0L,
                                    animeName = animeTitle,
                                    episode = episodeName
                                )
                            } else {

                                // Every list other than new episodes hands the card's own value to
                                // the detail screen.
                                router.goToDetailScreen(it)
                            }

                        },
                        adultAction = {
                            showUnderEighteenMessage.value = true
                        },
                    )
                }
            }
        }
    }
}
