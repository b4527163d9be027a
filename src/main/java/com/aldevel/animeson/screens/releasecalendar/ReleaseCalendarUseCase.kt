/*
 * Fetches the raw calendar for a date range from the repository and then maps it into card items.
 * Callers get one ApiResult, in which errors and exceptions are passed through unchanged.
 */
package com.aldevel.animeson.screens.releasecalendar

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

import javax.inject.Inject

class ReleaseCalendarUseCase @Inject constructor(
    private val releaseCalendarRepository: ReleaseCalendarRepository,
    private val releaseCalendarMapper: ReleaseCalendarMapper
){
    suspend fun getReleaseCalendar(
        startDate:String,endDate:String
    ): ApiResult<List<HorizontalAnimeCardViewItem>> =
        releaseCalendarMapper.mapReleaseCalendar(releaseCalendarRepository.getReleaseCalendar(startDate,endDate))
}
