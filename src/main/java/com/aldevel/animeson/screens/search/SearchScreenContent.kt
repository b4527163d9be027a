/*
 * Lays out the search screen inside a box: an animated adult-content popup driven by showPopup,
 * and SearchScreenView fed from the view model's list and the recent-search list. The callbacks
 * mostly write caller-owned MutableState holders (sheet title resource, sheet mode, anime name and
 * id, index) and then open the modal sheet through the coroutine scope. Navigation goes through
 * router, and recent entries are stored through roomViewModel.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.aldevel.animeson.R
import com.aldevel.animeson.data.local.RoomViewModel
import com.aldevel.animeson.data.model.RecentlySearchedModel
import com.aldevel.animeson.extansions.canAccessAdultAnime
import com.aldevel.animeson.navigation.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun BoxScope.SearchScreenContent(
    paddingValues: PaddingValues,
    viewModel: SearchViewModel,
    recentlySearchList: List<RecentlySearchedModel>,
    showPopup: MutableState<Boolean>,
    searchText: MutableState<String>,
    roomViewModel: RoomViewModel,
    router: Router,
    scope: CoroutineScope,
    bsTitle: MutableState<Int>,
    bottomState: MutableState<BottomSheetState>,
    animeName: MutableState<String>,
    sheetState: ModalBottomSheetState,
    showModalSheet: MutableState<Boolean>,
    animeId: MutableState<String>,
    index: MutableState<Int>,
) {

    // The popup is composed only while showPopup is true; navigateToDetails sets it, and
    // AdultsContentPopup gets the same holder.
    AnimatedVisibility(visible = showPopup.value) {
        AdultsContentPopup(
            showPopup = showPopup
        )
    }

    SearchScreenView(
        modifier = Modifier
            .padding(
                top = paddingValues.calculateTopPadding(),
            ),
        textField = searchText.value,
        onValueChange = SearchTextChangeHandler(viewModel = viewModel, searchText = searchText),
        searchClick = SearchTermSubmitAction(viewModel = viewModel, searchText = searchText),
        allAnimeList = viewModel.state.list,
        lastSearchedList = recentlySearchList,
        navigateToDetails = { animeItem ->
            if (animeItem.isAnimeAdult && !canAccessAdultAnime()) {
                // An adult item without access is neither recorded nor opened; only the popup
                // appears.
                showPopup.value = true
            } else {
                // Recording comes before navigation, so only opened items enter the recent list;
                // clicking a recent entry skips this step.
                roomViewModel.addListToRecently(
                    RecentlySearchedModel(
                        animeName = animeItem.animeName,
                        animeImage = animeItem.animeImage,
                        animeId = animeItem.animeId
                    )
                )
                router.goToDetailScreen(animeId = animeItem.animeId)
            }

        },
        clickLastSearched = { animeId ->
            router.goToDetailScreen(animeId = animeId)
        },
        deleteLastSearched = {

            bsTitle.value = R.string.remove
            bottomState.value = BottomSheetState.ALL_CLEAR
            animeName.value = "All searched animes "
            scope.launch {
                // The flag is toggled rather than set to true, so it flips on every delete
                // request; title, mode and name are assigned before the launch, so they are
                // already set when show() suspends.
                showModalSheet.value = !showModalSheet.value
                sheetState.show()
            }

        },
        clickCategories = {
            bsTitle.value = R.string.empty
            viewModel.screenEvent = SearchScreenEvent.BottomSheetAction
            bottomState.value = BottomSheetState.FILTER
        },
        longClickCategories = {
            bsTitle.value = R.string.remove
            bottomState.value = BottomSheetState.LAST_SEARCHED
            animeName.value = recentlySearchList[it].animeName
            animeId.value = recentlySearchList[it].animeId
            index.value = it

            scope.launch {
                // it indexes recentlySearchList directly, so an out-of-range index throws; name,
                // id and index are stored before the flag flips and the sheet opens.
                showModalSheet.value = !showModalSheet.value
                sheetState.show()
            }

        },
    )
}
