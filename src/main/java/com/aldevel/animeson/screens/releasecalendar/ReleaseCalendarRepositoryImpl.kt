/*
 * Implements the repository by passing both dates unchanged to AnimeService inside handleApi,
 * which wraps the call in the ApiResult the interface returns.
 */
package com.aldevel.animeson.screens.releasecalendar

import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService

import javax.inject.Inject

class ReleaseCalendarRepositoryImpl@Inject constructor(
    private val animeService: AnimeService
) : ReleaseCalendarRepository {

    override suspend fun getReleaseCalendar(startDate: String,endDate:String) = handleApi {
        animeService.getReleaseCalendar(startDate,endDate)
    }
}
