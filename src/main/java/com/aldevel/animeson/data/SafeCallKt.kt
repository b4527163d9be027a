/*
 * Wraps a Retrofit call in an ApiResult and lets callers chain handlers that each run only for
 * their matching variant, returning the same result. An error with code 401 clears the stored
 * token before the error handler runs.
 */
package com.aldevel.animeson.data

import com.aldevel.animeson.data.preference.AppPreferences
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> ApiResult<T>.onSuccess(executable: suspend (T) -> Unit): ApiResult<T> = apply {
    if (this is ApiSuccess) executable(data)
}

suspend fun <T> ApiResult<T>.onError(executable: suspend (code: Int, message: String) -> Unit): ApiResult<T> = apply {
    if (this is ApiError) {
        // Unauthorized: the stored token is no longer valid
        if (code == 401) AppPreferences.token = ""
        executable(code, message)
    }
}

suspend fun <T> ApiResult<T>.onException(executable: suspend (e: Throwable) -> Unit): ApiResult<T> = apply {
    if (this is ApiException) executable(e)
}

suspend fun <T : Any> handleApi(execute: suspend () -> Response<T>): ApiResult<T> {
    return try {
        val response = execute()
        val responseBody = response.body()

        // A successful response with a null body still becomes ApiError, carrying its own success
        // code.
        if (response.isSuccessful && responseBody != null) ApiSuccess(responseBody)
        else ApiError(code = response.code(), message = response.message())
    } catch (e: HttpException) {
        // HttpException is caught before Throwable so HTTP failures keep their status code.
        ApiError(e.code(), e.message())
    } catch (e: Throwable) {
        ApiException(e)
    }
}
