/*
 * Keeps a paged list of watched anime for the profile screen. DefaultPaginator asks the use case
 * for one page at a time, emits each successful response to animeList and appends its items to the
 * Compose-observed state. Callers load more with loadNextItems. removeOrAddAnime calls addOrRemove
 * and, on success, drops that anime from the accumulated list.
 */
package com.aldevel.animeson.screens.profile.watched

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.paging.DefaultPaginator
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.extansions.getPageQueryParameter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

@HiltViewModel
class WatchedViewModel @Inject constructor(
    private val watchedUseCase: WatchedUseCase
) : ViewModel() {
    private val _animeList: MutableStateFlow<WatchedState> = MutableStateFlow(WatchedState.Initial)
    val animeList: StateFlow<WatchedState>
        get() = _animeList

    var event: WatchedEvent by mutableStateOf(WatchedEvent.Clear)
    var action: ActionStatus by mutableStateOf(ActionStatus.UNDEFINED)
    /**
     * Must stay declared above paginator, because the paginator's initializer reads state.page
     * once, at construction.
     */
    var state: WatchedState.Success by mutableStateOf(WatchedState.Success())

    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = { item ->
            state = state.copy(isLoading = item)
        },
        onRequest = { page ->
            watchedUseCase.getWatchedList(
                page = page
            ).onSuccess { animeList ->
                _animeList.emit(WatchedState.Success(animeList))
            }
        },
        getNextKey = { homeDataItem ->
            homeDataItem.getOrNull(0)?.next?.getPageQueryParameter() ?: ""
        },
        onError = { error ->
            state = state.copy(error = error?.localizedMessage)
        },
        onSuccess = { characters, newKey ->
            state = state.copy(
                animeList = state.animeList + characters,
                page = newKey,
                endReached = characters.getOrNull(0)?.next.isNullOrEmpty()
            )
        }
    )

    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    fun removeOrAddAnime(animeId: String) {
        viewModelScope.launch {
            watchedUseCase.addOrRemove(animeId).onSuccess {
                action = it
                // getAndUpdate sets the flow to the filtered Success state and discards the
                // previous value it returns.
                _animeList.getAndUpdate {
                    // Every entry with the matching animeId is removed, not only the first.
                    val mList = state.animeList.filter { item -> item.animeId != animeId }
                    state = state.copy(animeList = mList)
                    state
                }
            }
        }
    }
}
