package com.aldevel.animeson.screens.releasecalendar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.extansions.getCurrentDateTime
import com.aldevel.animeson.extansions.toString
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReleaseCalendarViewModel @Inject constructor(
    private val releaseCalendarUseCase: ReleaseCalendarUseCase
) : ViewModel() {

    /**
     * state
     */
    private val _animeList =
        MutableStateFlow<ReleaseCalendarState>(value = ReleaseCalendarState.Initial)


    /**
     * stateFlow
     */
    val animeList: StateFlow<ReleaseCalendarState> get() = _animeList

    /**
     * Holds the items shown for the selected day; a state, so the screen redraws when it changes.
     */
    var copyAnimeList by mutableStateOf(mutableListOf<HorizontalAnimeCardViewItem>())
    var firstAnimeList = mutableListOf<HorizontalAnimeCardViewItem>()

    /**
     * event
     */
    var event by mutableStateOf<ReleaseCalendarEvent>(value = ReleaseCalendarEvent.Clean)


    /**
     * firsDay is a day of month; padded to two digits ("5" gives "05") it must match the last two
     * characters of a releaseDate, or the filtered list is empty.
     */
    fun getReleasingAnime(firsDay: String) {
        val currentDate = getCurrentDateTime()
        val startDate: String = currentDate.toString("yyyy-MM-dd")

        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        // Calendar.add rolls over month and year, so a start on the 28th of a 30-day month ends on
        // the 5th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 7)
        val futureDate = calendar.time
        val endDate: String = futureDate.toString("yyyy-MM-dd")

        viewModelScope.launch {
            releaseCalendarUseCase.getReleaseCalendar(startDate, endDate)
                .onSuccess { result ->
                    _animeList.emit(ReleaseCalendarState.Success(animeList = result))
                    copyAnimeList = result.toMutableList()
                    // firstAnimeList keeps the full result for later day filtering.
                    firstAnimeList = result.toMutableList()
                    // This runs only after firstAnimeList is filled, so the day filter sees the
                    // fetched items; it then replaces copyAnimeList with that day's subset.
                    getSelectedDayAnime(selectedDay = firsDay)
                }
                .onError { code, message ->
                    _animeList.emit(ReleaseCalendarState.Error(code = code, message = message))
                }
                .onException { throwable -> _animeList.emit(ReleaseCalendarState.Exception(throwable = throwable)) }
        }
    }


    /**
     * The filter always reads firstAnimeList, so choosing another day starts from the full fetched
     * list, not from the last filtered one.
     */
    fun getSelectedDayAnime(selectedDay: String) {
        viewModelScope.launch {
            // selectedDay is the day of month, padded to two digits and compared to the end of the
            // release date
            copyAnimeList = firstAnimeList.filter { anime ->
                selectedDay.padStart(2, '0') == anime.releaseDate.takeLast(2)
            }.toMutableList()
        }
    }
}
