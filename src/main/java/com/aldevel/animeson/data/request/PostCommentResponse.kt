/*
 * Carries a single status string and nothing else.
 */
package com.aldevel.animeson.data.request

data class PostCommentResponse(
    val status: String
)
