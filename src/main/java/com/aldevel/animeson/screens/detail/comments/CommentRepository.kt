/*
 * Defines the comment data source: fetching one page of an anime's comments and posting a new
 * comment. Both calls suspend and return ApiResult.
 */
package com.aldevel.animeson.screens.detail.comments

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.CommentPostBody
import com.aldevel.animeson.data.request.PostCommentResponse
import com.aldevel.animeson.data.response.CommentResponse

interface CommentRepository {
    suspend fun getComments(animeId: String, page: String): ApiResult<CommentResponse>
    suspend fun postComments(body: CommentPostBody): ApiResult<PostCommentResponse>
}
