/*
 * Turns the comments API result into a list of display items. The ApiResult wrapper is kept, so a
 * success stays a success, and an error or exception keeps its data under the new payload type.
 */
package com.aldevel.animeson.screens.detail.comments

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.response.CommentResponse
import com.aldevel.animeson.extansions.getCleanDate
import javax.inject.Inject

class CommentMapper @Inject constructor() {

    fun mapComments(response: ApiResult<CommentResponse>): ApiResult<List<CommentsViewItem>> {
        return when (response) {
            is ApiSuccess -> ApiSuccess(
                data = response.data.results.map {
                    // Null fields become empty strings. The page-level next and count values are
                    // copied into every item, so a count of 42 appears as "42" on each one. An
                    // empty results list gives an empty success list.
                    CommentsViewItem(
                        userName = it.commentUserId?.username ?: "",
                        userComment = it.commentText ?: "",
                        userImage = it.commentUserId?.userphoto ?: "",
                        commentTime = it.commentCreateTime?.getCleanDate() ?: "",
                        next = response.data.next ?: "",
                        count = response.data.count.toString()
                    )
                }
            )

            is ApiError -> ApiError(
                code = response.code,
                message = response.message
            )

            is ApiException -> ApiException(
                e = response.e
            )
        }

    }
}
