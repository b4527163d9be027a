/*
 * Converts the genre response into ApiResult<List<String>>. Success keeps only non-null names, in
 * server order. ApiError and ApiException are rebuilt with the same code, message or throwable, so
 * failures pass through unchanged.
 */
package com.aldevel.animeson.screens.search.filter

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.response.GenresResponse
import javax.inject.Inject

class FilterMapper @Inject constructor() {

    /** The genre names; a genre without a name is left out. */
    fun mapGenreList(response: ApiResult<GenresResponse>): ApiResult<List<String>> = when (response) {
        is ApiSuccess -> ApiSuccess(response.data.mapNotNull { it.genreName })
        is ApiError -> ApiError(code = response.code, message = response.message)
        is ApiException -> ApiException(e = response.e)
    }
}
