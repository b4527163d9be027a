/*
 * Holds one comment's display fields; the paging values next, previous and count default to empty
 * strings.
 */
package com.aldevel.animeson.screens.detail.comments

data class  CommentsViewItem(
    val userName: String,
    val userImage: String,
    val userComment: String,
    val commentTime: String,
    val next: String = "",
    val previous: String = "",
    val count: String = ""
)
