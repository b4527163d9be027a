/*
 * Implements CommentRepository by passing each call straight to AnimeService and letting handleApi
 * wrap the service's response as an ApiResult. It keeps no state of its own, so its calls need no
 * particular order.
 */
package com.aldevel.animeson.screens.detail.comments

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.CommentPostBody
import com.aldevel.animeson.data.request.PostCommentResponse
import com.aldevel.animeson.data.response.CommentResponse

import javax.inject.Inject

class CommentsRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : CommentRepository {

    override suspend fun getComments(
        animeId: String,
        page: String
    ): ApiResult<CommentResponse> = handleApi {
        // The page number arrives as a String and is forwarded unchanged as pageNumber.
        animeService.getAnimeComments(
            animeId = animeId,
            pageNumber = page
        )
    }

    override suspend fun postComments(body: CommentPostBody): ApiResult<PostCommentResponse> =
        handleApi {
            animeService.postAnimeComments(
                commentPostBody = body
            )
        }
}
