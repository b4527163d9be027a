/*
 * Fetches an anime result for a date range given as start and end strings.
 */
package com.aldevel.animeson.screens.releasecalendar

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.response.AnimeResponse

interface ReleaseCalendarRepository {

    suspend fun getReleaseCalendar(startDate: String,endDate:String): ApiResult<AnimeResponse>
}
