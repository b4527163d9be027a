/*
 * Keeps the search screen's data. Each request runs the injected use case inside viewModelScope.
 * The result goes to the animeList StateFlow as a Success, Error or Exception state. Only
 * successful lists also reach the Compose-observed state property. The other mutable properties
 * hold query, paging, filter and event values for the UI to read and set; of these, only
 * searchTerm and ordering feed requests here.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.ActionStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase
) : ViewModel() {

    /**
     * The getter returns the single backing flow each time, so collectors get a read-only view of
     * what the request methods emit.
     */
    val animeList: StateFlow<SearchScreenState> get() = _allAnimeList
    private val _allAnimeList =
        MutableStateFlow<SearchScreenState>(SearchScreenState.Initial)

    val filteredAnimeList: StateFlow<SearchScreenState> get() = _filteredAnimeList
    private val _filteredAnimeList = MutableStateFlow<SearchScreenState>(
        SearchScreenState.Initial
    )


    /**
     * A plain var, unlike its neighbours, so changing it does not trigger recomposition.
     */
    var isFilteredAnime = false
    var state by mutableStateOf(SearchScreenState.Success())
    var screenEvent by mutableStateOf<SearchScreenEvent>(SearchScreenEvent.Clean)

    var ordering by mutableStateOf("-animePublishYearNumber")

    var orderingFilter by mutableStateOf("")
    var animeIsPublish by mutableStateOf(true)
    var publishYear by mutableStateOf("")
    var isFilm by mutableStateOf(false)
    var region by mutableStateOf("")
    var genre by mutableStateOf("")

    var searchTerm by mutableStateOf("")
    var pageTerm by mutableStateOf("1")
    var action by mutableStateOf(ActionStatus.UNDEFINED)
    var isComplete by mutableStateOf(false)

    fun getAllAnimeList() {
        viewModelScope.launch {
            searchUseCase.getAnimeList("animeName", searchTerm).run {
                onSuccess { animeList ->
                    _allAnimeList.emit(SearchScreenState.Success(animeList))
                    // Replaces state with a fresh Success, while the filter and query paths below
                    // copy the current state and change only its list.
                    state = SearchScreenState.Success(animeList)
                }.onError { errorCode, errorMessage ->
                    _allAnimeList.emit(SearchScreenState.Error(errorCode, errorMessage))
                }.onException { e ->
                    _allAnimeList.emit(SearchScreenState.Exception(e))
                }
            }
        }
    }

    /**
     * The parameters shadow the same-named properties, so callers pass the values explicitly.
     * Results go to animeList, not filteredAnimeList.
     */
    fun getAllFilteredAnimeList(
        ordering: String,
        genre: String,
        publishYear: String,
        isFilm: Boolean,
    ) {
        viewModelScope.launch {
            searchUseCase.getFilteredAnimeList(ordering, genre, publishYear, isFilm).run {
                onSuccess { animeList ->
                    _allAnimeList.emit(SearchScreenState.Success(animeList))
                    state = state.copy(list = animeList)
                }.onError { errorCode, errorMessage ->
                    _allAnimeList.emit(SearchScreenState.Error(errorCode, errorMessage))
                }.onException { e ->
                    _allAnimeList.emit(SearchScreenState.Exception(e))
                }
            }
        }
    }

    fun getSearchTerm(query: String) {
        viewModelScope.launch {
            // Sorts by whatever the ordering property holds at call time. Only a success result is
            // handled, so an error or exception leaves animeList and state as they were.
            searchUseCase.getAnimeList(ordering, query).run {
                onSuccess { animeList ->
                    _allAnimeList.emit(SearchScreenState.Success(animeList))
                    state = state.copy(list = animeList)
                }
            }
        }
    }

    /** The same POST adds or removes the anime in My List; action takes the status it answers. */
    fun addToList(animeId: String) {
        viewModelScope.launch {
            // On a failed result, action keeps its previous value, such as UNDEFINED.
            searchUseCase.addAnimeToMyList(animeId).onSuccess { status -> action = status }
        }
    }

}
