/*
 * Shows the search screen: it picks a screen for each state of the search view model and, on
 * success, hosts a bottom sheet over the search content. A keyed effect handles one-shot screen
 * events from the search view model. These events show or hide the sheet, delete recently searched
 * entries through the Room view model, or start a filtered search, and then set the event back to
 * Clean. Remembered values such as the anime name, id, index and sheet mode are passed to both the
 * sheet and the screen content. Two small composables supply the add and remove sheet bodies.
 */
package com.aldevel.animeson.screens.search

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonScaffold
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseBottomSheet
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.LoadingScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.data.local.RoomViewModel
import com.aldevel.animeson.data.model.RecentlySearchedModel
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.home.CustomButton
import com.aldevel.animeson.screens.search.filter.FilterViewModel
import com.aldevel.animeson.util.BaseLaunchedEffect
import kotlinx.coroutines.launch

/**
 * Wires three Hilt view models to the screen. The search view model provides the state and events,
 * and the Room view model provides the recently searched list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchScreen(router: Router) {

    // Plain remember, so the text is lost when the activity is recreated, unlike showModalSheet
    // below.
    val searchText = remember { mutableStateOf("") }

    val searchViewModel: SearchViewModel = hiltViewModel()

    val filterViewModel: FilterViewModel = hiltViewModel()

    val roomViewModel: RoomViewModel = hiltViewModel()

    val animeList by searchViewModel.animeList.collectAsStateWithLifecycle()

    // Read as a plain value; the effect below is keyed on it, so it restarts whenever a
    // recomposition sees a different event.
    val screenEvent = searchViewModel.screenEvent

    // Sits outside any effect, so this reload is requested on every recomposition of SearchScreen,
    // not only once.
    roomViewModel.getListToRecently()

    // Starts empty and is filled by the first effect. The removal events later rebind it to the
    // Room view model's own list object, so later edits go to that list.
    var recentlySearchedList = remember {
        mutableListOf<RecentlySearchedModel>()
    }

    // Saveable, so the sheet's visibility survives recreation; BaseBottomSheet receives it as
    // showBottomSheet.
    val showModalSheet = rememberSaveable { mutableStateOf(false) }

    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val searchList = remember {
        mutableListOf<SearchViewItem>()
    }

    val scope = rememberCoroutineScope()
    val animeName = remember { mutableStateOf("") }

    val animeId = remember { mutableStateOf("") }

    // Set to 0 when an anime is added from the sheet; it is also shared with both sheet and screen
    // content.
    val index = remember { mutableStateOf(0) }

    // Chooses the sheet body: INITIAL shows the add sheet, and any other value shows
    // SearchBottomSheetContent.
    val bottomState = remember { mutableStateOf(BottomSheetState.INITIAL) }

    var itemIndex by remember { mutableStateOf(0) }

    // Holds a string resource id rather than text; it is resolved with stringResource when the
    // sheet is drawn.
    val bsTitle = remember { mutableStateOf(R.string.add) }

    val showPopup = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // The constant key makes this run once each time the screen enters composition: it loads all
    // anime and copies the current recent list.
    BaseLaunchedEffect(key = true) {
        searchViewModel.getAllAnimeList()
        recentlySearchedList.addAll(roomViewModel.recentlySearchedList) //add recently searched list
    }

    BaseLaunchedEffect(key = screenEvent) {
        when (val event = screenEvent) {
            is SearchScreenEvent.Clean -> return@BaseLaunchedEffect

            is SearchScreenEvent.GoToFilterScreen -> {}

            // The sheet is hidden in a coroutine, so the flag turns false only after the hide
            // animation finishes, while the deletion below runs at once.
            SearchScreenEvent.RemoveAllLastSearchedScreen -> {
                scope.launch {
                    sheetState.hide()
                    showModalSheet.value = false
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    recentlySearchedList.removeAll { true }
                }
                roomViewModel.deleteListToRecently()
                roomViewModel.getListToRecently()
                // After this, recentlySearchedList refers to the Room view model's list rather
                // than the remembered one.
                recentlySearchedList = roomViewModel.recentlySearchedList
            }

            // The flag is set before show() so the sheet is composed by the time it animates in.
            SearchScreenEvent.BottomSheetAction -> {
                showModalSheet.value = true
                scope.launch {
                    sheetState.show()
                }
            }

            is SearchScreenEvent.RemoveLastSearchedScreen -> {
                roomViewModel.deleteOneToRecently(event.animeId)
                roomViewModel.getListToRecently()
                recentlySearchedList = roomViewModel.recentlySearchedList
                scope.launch {
                    sheetState.hide()
                    showModalSheet.value = false
                }
                // removeIf is a Java default method that needs API 24. Because of the rebinding
                // above, it removes the matching id from the Room view model's list object itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    recentlySearchedList.removeIf { it.animeId == event.animeId }
                }
            }

            is SearchScreenEvent.SearchAnime -> {
                // isFilm is a case-sensitive substring test: type "Movie" gives true, while "TV"
                // or "movie" gives false.
                searchViewModel.getAllFilteredAnimeList(
                    ordering = event.sortType,
                    genre = event.genre,
                    publishYear = event.year,
                    isFilm = event.type.contains("Movie")
                )
                scope.launch {
                    sheetState.hide()
                    showModalSheet.value = false
                }
            }
        }
        // Resetting to Clean changes the key, so a later event equal to the last one still
        // restarts the effect. The Clean branch returns early and never reaches this line.
        searchViewModel.screenEvent = SearchScreenEvent.Clean // reset the screen event
    }

    // The top bar icon calls router.goBack().
    AnimesonScaffold(
        modifier = Modifier,
        title = stringResource(R.string.search),
        iconClick = { router.goBack() }
    ) { innerPadding ->
        when (val state = animeList) {
            is SearchScreenState.Initial -> {}
            is SearchScreenState.Error -> {
                ErrorScreen(
                    message = state.message ?: "",
                    buttonText = stringResource(id = R.string.okay), buttonAction = {

                    }
                )
            }
            is SearchScreenState.NotFound -> {
                EmptyScreen(
                    modifier = Modifier,
                    emptyText = stringResource(id = R.string.search_not_found)
                )
            }
            is SearchScreenState.Exception -> {
                ServerExceptionScreen()
            }
            is SearchScreenState.Loading -> {
                LoadingScreen()
            }
            is SearchScreenState.Success -> {
                // The sheet and the search content exist only in the Success state, so other
                // states render their screen without the sheet.
                BaseBottomSheet(
                    title = stringResource(id = bsTitle.value),
                    sheetState = sheetState,
                    content = {
                        // the sheet shown after a long click on an anime
                        if (bottomState.value == BottomSheetState.INITIAL) {
                            AddMyListSearchBottomSheet(
                                animeName = animeName.value,
                                isMyList = false,
                                animeId = animeId.value,
                                addMyListAction = { id ->
                                    index.value = 0
                                    searchViewModel.addToList(id)
                                }
                            )
                        } else {
                            // the recently searched and filter sheets
                            SearchBottomSheetContent(searchViewModel, bottomState, animeName, animeId, index)
                        }
                    },
                    showBottomSheet = showModalSheet.value,
                    modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                    contentScreen = {
                        // The chips show the view model's list, state that follows each read of the table.
                        SearchScreenContent(
                            innerPadding, searchViewModel, roomViewModel.recentlySearchedList, showPopup, searchText, roomViewModel, router,
                            scope, bsTitle, bottomState, animeName, sheetState, showModalSheet, animeId, index
                        )
                    }
                )
            }
            else -> {}
        }
    }
}

/**
 * Builds a sheet body with a title made of the anime name plus a will-add or will-remove string,
 * and one button that passes animeId to addMyListAction. When isMyList is true the button shows
 * Remove but is disabled, so only the add path can fire.
 */
@Composable
fun AddMyListSearchBottomSheet(
    animeName: String,
    isMyList: Boolean,
    animeId: String,
    addMyListAction: (String) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Width in dp; the button takes two thirds of it, for example 360 / 1.5 = 240 dp.
    val screenWidth = configuration.screenWidthDp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimesonTitleSmall(
            text = if (isMyList) animeName + stringResource(id = R.string.will_remove_your_list)
            else animeName + stringResource(id = R.string.will_add_your_list),
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(16.dp))
        CustomButton(
            onClick = { addMyListAction(animeId) },
            icon = if (isMyList) Icons.Filled.Remove else Icons.Filled.Add,
            text = if (isMyList) "Remove" else "Add",
            width = (screenWidth / 1.5).dp,
            isEnabled = !isMyList
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Builds the same layout as the add sheet but always uses the remove text and icon. Its button
 * keeps CustomButton's default enabled state and passes animeId to removeFromMyListAction.
 */
@Composable
fun RemoveMyListBottomSheet(
    animeName: String,
    animeId: String,
    removeFromMyListAction: (String) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Used to size the button to screenWidthDp / 1.5, as in the add sheet.
    val screenWidth = configuration.screenWidthDp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimesonTitleSmall(
            text = animeName + stringResource(id = R.string.will_remove_your_list),
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(16.dp))
        CustomButton(
            onClick = { removeFromMyListAction(animeId) },
            icon = Icons.Filled.Remove,
            text = "Remove",
            width = (screenWidth / 1.5).dp,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
