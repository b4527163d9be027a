/*
 * Lists the states a comments screen can be in: Initial, Loading, Success, Error and Exception.
 */
package com.aldevel.animeson.screens.detail.comments

sealed class CommentsState {

    object Initial : CommentsState()

    object Loading : CommentsState()

    /**
     * Success defaults to page "1", an empty list and endReached false.
     */
    data class Success(
        val commentList: List<CommentsViewItem> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null,
        val endReached: Boolean = false,
        val page: String = "1"
    ): CommentsState()

    data class Error(
        val code: Int = 0,
        val message: String? = ""
    ) : CommentsState()

    data class Exception(val throwable: Throwable) : CommentsState()

}
