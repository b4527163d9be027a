/*
 * Wraps a page of HaremResult entries with count, next and previous values.
 */
package com.aldevel.animeson.data.response

data class HaremResponse(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<HaremResult> = emptyList()
)
