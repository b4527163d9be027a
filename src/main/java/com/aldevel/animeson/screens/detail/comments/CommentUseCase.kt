/*
 * Links screen logic to CommentRepository. Fetched comments go through CommentMapper and become
 * display items, while posted comments return the repository's result unchanged.
 */
package com.aldevel.animeson.screens.detail.comments

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.CommentPostBody
import com.aldevel.animeson.data.request.PostCommentResponse
import javax.inject.Inject

class CommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val commentMapper: CommentMapper
) {

    /**
     * Error and exception results keep their code, message or exception after mapping, so callers
     * handle them the same way as raw repository results.
     */
    suspend fun getComments(animeId: String, page: String): ApiResult<List<CommentsViewItem>> {
        val response = commentRepository.getComments(animeId, page)
        return commentMapper.mapComments(response)
    }

    suspend fun postComments(body: CommentPostBody): ApiResult<PostCommentResponse> {
        return commentRepository.postComments(body)
    }
}
