/*
 * Holds one comment record with all fields nullable; its author is a nested CommentUserId rather
 * than a number.
 */
package com.aldevel.animeson.data.response

data class CommentResult(
    val commentAnimeId: Int?,
    val commentCreateTime: String?,
    val commentReport: List<String?>?,
    val commentSpoiler: Boolean?,
    val commentStatus: Boolean?,
    val commentText: String?,
    val commentUpdateTime: String?,
    val commentUserId: CommentUserId?,
    val id: Int?
)
