/*
 * Loads the genre filter lists through the filter use case and exposes the outcome to a screen as
 * a StateFlow of FilterState. Each loadGenreList call launches a coroutine in viewModelScope. When
 * the result arrives, the coroutine replaces the state with Success, Error or Exception.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.screens.search.SearchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val filterUseCase: FilterUseCase,
    private val searchUseCase: SearchUseCase,
) : ViewModel() {

    /**
     * The flow starts at Initial so collectors see a state before any load. Nothing resets it
     * between calls, so a repeated load keeps showing the previous result until the new one is
     * emitted.
     */
    private val _genreList: MutableStateFlow<FilterState> = MutableStateFlow(FilterState.Initial)
    val genreList: StateFlow<FilterState> get() = _genreList

    fun loadGenreList() {
        viewModelScope.launch {
            filterUseCase.getFilterLists()
                .onSuccess { list ->
                    _genreList.emit(FilterState.Success(list))
                }
                .onError { code, message ->
                    _genreList.emit(FilterState.Error(code, message))
                }
                .onException { e ->
                    _genreList.emit(FilterState.Exception(e))
                }
        }
    }
}
