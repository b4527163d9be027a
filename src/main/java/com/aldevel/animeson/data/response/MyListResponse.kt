/*
 * Holds a list of nullable result entries plus count, next and previous fields; results defaults
 * to an empty list.
 */
package com.aldevel.animeson.data.response

data class MyListResponse(
    val count: Int?,
    val next: String?,
    val previous: Any?,
    val results: List<MyListResult?> = emptyList()
)
