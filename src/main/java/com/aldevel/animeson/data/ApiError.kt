package com.aldevel.animeson.data

/**
 * Failure branch of ApiResult for an answer that is not a 2xx with a body: the HTTP code and its
 * message.
 */
class ApiError<T>(val code: Int, val message: String) : ApiResult<T>
