/*
 * Success case of ApiResult; the T : Any bound keeps data non-null.
 */
package com.aldevel.animeson.data

class ApiSuccess<T : Any>(val data: T) : com.aldevel.animeson.data.ApiResult<T>
