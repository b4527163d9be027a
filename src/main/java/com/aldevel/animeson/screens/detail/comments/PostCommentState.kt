/*
 * Models the stages of posting a comment as a closed set of states.
 */
package com.aldevel.animeson.screens.detail.comments

sealed class PostCommentState {
    object Initial : PostCommentState()
    object Loading : PostCommentState()
    object Success : PostCommentState()
    /**
     * By default the code is 0 and the message is empty.
     */
    data class Error(val code: Int = 0, val message: String? = "") : PostCommentState()
    data class Exception(val throwable: Throwable) : PostCommentState()
}
