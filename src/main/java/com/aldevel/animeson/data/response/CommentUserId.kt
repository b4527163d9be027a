/*
 * Author summary nested in CommentResult; all three fields may be null.
 */
package com.aldevel.animeson.data.response

data class CommentUserId(
    val id: Int?,
    val username: String?,
    val userphoto: String?
)
