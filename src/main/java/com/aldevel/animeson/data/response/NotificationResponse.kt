/*
 * Holds a count, untyped next and previous values, and notification results, empty by default.
 */
package com.aldevel.animeson.data.response

data class NotificationResponse(
    val count: Int?,
    val next: Any?,
    val previous: Any?,
    val results: List<NotificationResult> = listOf()
)
