/*
 * Keeps the signed-in user's harem list and one randomly drawn harem card for Compose screens. A
 * paginator asks the use case for each page using AppPreferences.userId and adds the results to
 * the Compose-backed state. The last fetched page, sorted by ascending heroPower, goes to the
 * haremList flow. Removing a member filters the accumulated state and pushes it into that same
 * flow, while getRandomHarem reports its success, error or exception through haremCard.
 */
package com.aldevel.animeson.screens.profile.harem

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.paging.DefaultPaginator
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.extansions.getPageQueryParameter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HaremViewModel @Inject constructor(
    private val haremUseCase: HaremUseCase,
) : ViewModel() {

    private val _haremList = MutableStateFlow<HaremListState>(HaremListState.Initial)
    val haremList: StateFlow<HaremListState> = _haremList

    var event: HaremListEvent by mutableStateOf(HaremListEvent.Clear)
    var action: ActionStatus by mutableStateOf(ActionStatus.UNDEFINED)
    /**
     * Accumulates every loaded page for the paginator. It must be declared before paginator
     * because its page value seeds initialKey.
     */
    var state by mutableStateOf(HaremListState.Success())

    private val _haremCard = MutableStateFlow<HaremCardState>(HaremCardState.Initial)
    val haremCard: StateFlow<HaremCardState> = _haremCard

    /**
     * onRequest emits only the freshly fetched page to _haremList, while onSuccess appends the
     * same items to state.haremList. The next key is the page query parameter of the first item's
     * next link, or an empty string when the page is empty.
     */
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = { isLoading ->
            state = state.copy(isLoading = isLoading)
        },
        onRequest = { nextPage ->
            haremUseCase.getUserHarem(nextPage, AppPreferences.userId)
                .onSuccess { harems ->
                    _haremList.emit(HaremListState.Success(harems.sortedBy { it.heroPower.toInt() }))
                }
        },
        getNextKey = {
            it.getOrNull(0)?.next?.getPageQueryParameter() ?: ""
        },
        onError = { e ->
            state = state.copy(error = e?.localizedMessage)
        },
        onSuccess = { haremViewItems, page ->
            state = state.copy(
                haremList = state.haremList + haremViewItems,
                endReached = haremViewItems.getOrNull(0)?.next?.isEmpty() == true,
                page = page
            )
        }
    )

    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    fun removeHaremMember(animeId: String) {
        viewModelScope.launch {
            // The id is passed as heroId and matched against item.heroId below.
            haremUseCase.removeHaremMember(heroId = animeId, userId = AppPreferences.userId)
                .onSuccess {
                    action = it
                    // Filter the current list and update the state
                    _haremList.update {
                        state = state.copy(haremList = state.haremList.filter { item ->
                            item.heroId != animeId
                        })
                        state
                    }
                }
        }
    }

    /**
     * Each outcome of the call maps to its own HaremCardState, so the card never stays Initial
     * after a response.
     */
    fun getRandomHarem() {
        viewModelScope.launch {
            haremUseCase.getHaremRandomly()
                .onSuccess {
                    _haremCard.emit(HaremCardState.Success(it))
                }
                .onError { code, message ->
                    _haremCard.emit(HaremCardState.Error(code = code, message = message))
                }
                .onException { exception ->
                    _haremCard.emit(HaremCardState.Exception(throwable = exception))
                }
        }
    }

}
