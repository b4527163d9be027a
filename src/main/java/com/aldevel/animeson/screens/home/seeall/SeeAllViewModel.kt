/*
 * Holds the state of a paged anime list and toggles an item's my-list flag. A DefaultPaginator
 * requests pages through the use case with the current order, appends each page to state.items and
 * records loading, errors, end of list and the next page key. loadNextItems runs it in
 * viewModelScope. addMyList calls the use case, then rebuilds the list with one item's flag
 * changed.
 */
package com.aldevel.animeson.screens.home.seeall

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
import kotlinx.coroutines.launch

@HiltViewModel
class SeeAllViewModel @Inject constructor(
    private val seeAllUseCase: SeeAllUseCase
) : ViewModel() {
    var seeAllEvent by mutableStateOf<SeeAllEvent>(SeeAllEvent.Clear)
    var state by mutableStateOf(ScreenState())
    var action by mutableStateOf(ActionStatus.UNDEFINED)
    var order by mutableStateOf("")
    var isComplete by mutableStateOf(false)
    /**
     * initialKey is read once from the default state. order is read on each request, so a new
     * order only affects later pages. The next key is the page query parameter of the first item's
     * next link, or blank when there is none.
     */
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = {
            state = state.copy(isLoading = it)
        },
        onRequest = { page ->
            seeAllUseCase.getAnimeList(order, page)
        },
        getNextKey = { items ->
            items.getOrNull(0)?.next?.getPageQueryParameter() ?: ""
        },
        onError = {
            state = state.copy(error = it?.localizedMessage)
        },
        onSuccess = { items, newKey ->
            state = state.copy(
                items = (state.items + items).toMutableList(),
                // No next link on the first item of the page means the end was reached
                endReached = items.getOrNull(0)?.next?.isEmpty() ?: true,
                page = newKey
            )
        }
    )

    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    fun addMyList(animeId: String, position: Int) {
        viewModelScope.launch {
            seeAllUseCase.addAnimeToMyList(animeId).onSuccess {
                action = it

                // Only the item at position changes: isMyList becomes true only when the status is
                // ADD, and any other status clears it. An out-of-range position leaves every item
                // as it was.
                val curList = state.items.mapIndexed { index, horizontalCardItem ->
                    if (index == position) {
                        horizontalCardItem.copy(isMyList = action == ActionStatus.ADD)
                    } else {
                        horizontalCardItem
                    }
                }

                isComplete = true
                state = state.copy(
                    items = curList.toMutableList()
                )
            }
        }
    }

}
