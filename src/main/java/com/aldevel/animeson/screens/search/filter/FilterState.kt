/*
 * Sealed load states for the filter lists: Loading, Initial, Success with titles, Error with a
 * code and message, or a Throwable.
 */
package com.aldevel.animeson.screens.search.filter

sealed class FilterState {
    object Loading : FilterState()
    object Initial : FilterState()
    data class Success(val title: List<String>) : FilterState()
    data class Error(val code: Int = 0, val message: String? = "") : FilterState()
    data class Exception(val throwable: Throwable) : FilterState()
}
