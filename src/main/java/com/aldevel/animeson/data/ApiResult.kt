/*
 * Sealed result type implemented by ApiSuccess and ApiException, allowing exhaustive when checks.
 */
package com.aldevel.animeson.data

sealed interface ApiResult<T>
