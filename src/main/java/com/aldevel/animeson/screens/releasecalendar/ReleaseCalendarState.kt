/*
 * Screen states run from initial through loading to one outcome: success with cards, an API error
 * with code and message, or an exception.
 */
package com.aldevel.animeson.screens.releasecalendar

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

sealed class ReleaseCalendarState {
    object Initial : ReleaseCalendarState()
    object Loading : ReleaseCalendarState()
    data class Success(val animeList: List<HorizontalAnimeCardViewItem>) : ReleaseCalendarState()

    /**
     * Defaults give code 0 and an empty message.
     */
    data class Error(val code: Int = 0, val message: String? = "") : ReleaseCalendarState()
    data class Exception(val throwable: Throwable) :
        ReleaseCalendarState()
}
