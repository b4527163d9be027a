/*
 * Holds comment results, empty by default, with a nullable count and nullable next and previous
 * strings.
 */
package com.aldevel.animeson.data.response

data class CommentResponse(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<CommentResult> = listOf()
)
