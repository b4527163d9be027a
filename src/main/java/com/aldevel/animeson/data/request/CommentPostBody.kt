/*
 * Only the anime id and text are required; the defaults give no reports, no spoiler and a status
 * of true.
 */
package com.aldevel.animeson.data.request

data class CommentPostBody(
    val commentAnimeId: String,
    val commentReport: List<String> = emptyList(),
    val commentSpoiler: Boolean = false,
    val commentStatus: Boolean = true,
    val commentText: String
)
