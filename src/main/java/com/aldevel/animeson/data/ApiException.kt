/*
 * Failure case of ApiResult, carrying the thrown error as e.
 */
package com.aldevel.animeson.data

class ApiException<T>(val e: Throwable) : ApiResult<T>
