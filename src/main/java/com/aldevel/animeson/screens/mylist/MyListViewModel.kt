/*
 * Drives a paged anime-list screen. A paginator fetches pages through the use case, appends each
 * page to the Compose-observed state and keeps the next page key taken from the first item's next
 * link. Each successful page is also emitted on a StateFlow as a new Success that holds only that
 * page. Removing an anime calls the use case, stores the returned status in action, and removes
 * the matching items from both state and the flow.
 */
package com.aldevel.animeson.screens.mylist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.paging.DefaultPaginator
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.extansions.getPageQueryParameter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MyListViewModel @Inject constructor(
    private val myListUseCase: MyListUseCase
) : ViewModel() {

    /**
     * Starts at Initial and receives only the latest fetched page, not the accumulated list that
     * state holds.
     */
    private val _animeList = MutableStateFlow<MyListState>(MyListState.Initial)

    var event by mutableStateOf<MyListEvent>(MyListEvent.Clear)

    var action by mutableStateOf(ActionStatus.UNDEFINED)

    var state by mutableStateOf(MyListState.Success())

    /**
     * initialKey reads state.page once, when the paginator is built, so state must be declared
     * above it. endReached becomes true when the new page's first item has a null or empty next
     * link, or when the page is empty.
     */
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = { state = state.copy(isLoading = it) },
        onRequest = { page ->
            myListUseCase.getMyList(page).onSuccess { list ->
                _animeList.emit(MyListState.Success(animeList = list))
            }
        },
        // An empty key is used when there is no next page link
        getNextKey = { it.getOrNull(0)?.next?.getPageQueryParameter() ?: "" },
        onError = { state = state.copy(error = it?.localizedMessage) },
        onSuccess = { newList: List<HorizontalAnimeCardViewItem>, newKey: String ->
            state = state.copy(
                animeList = state.animeList + newList,
                endReached = newList.getOrNull(0)?.next.isNullOrEmpty(),
                page = newKey
            )
        }
    )

    val animeList: StateFlow<MyListState> get() = _animeList

    fun loadNextItems() {
        // Each call starts its own coroutine, so any guard against overlapping loads rests with
        // the paginator.
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    fun removeAnime(animeId: String) {
        viewModelScope.launch {
            // Call the removeAnimeToMyList method of the use case
            myListUseCase.removeAnimeToMyList(animeId).onSuccess { status ->
                action = status
                // The filtered list is written to state, and that same object becomes the flow's
                // new value, so both observers see the removal.
                _animeList.update {
                    val existingAnimeList = state.animeList

                    val updatedAnimeList =
                        existingAnimeList.filter { it.animeId != animeId }

                    state = state.copy(animeList = updatedAnimeList)
                    state
                }
            }
        }
    }
}
