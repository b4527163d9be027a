/*
 * Loads an anime's comments page by page and posts new comments, publishing results both as
 * Compose state and as StateFlows. loadNextItems runs the paginator in viewModelScope. Each
 * request fetches the page for the current animeId and emits that page to commentList, while the
 * paginator callbacks gather pages, the next key and loading and error flags into state.
 * postComments sends the body and, on success, refetches page "1" into both outputs; failures go
 * to postComment. animeId must be set before loading, because requests read it when they run.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.paging.DefaultPaginator
import com.aldevel.animeson.data.request.CommentPostBody
import com.aldevel.animeson.extansions.getPageQueryParameter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val commentUseCase: CommentUseCase,
) : ViewModel() {
    private val _commentList =
        MutableStateFlow<CommentsState>(CommentsState.Initial)
    private val _postComment =
        MutableStateFlow<PostCommentState>(PostCommentState.Initial)
    var screenState by mutableStateOf<PostCommentState>(PostCommentState.Initial)
    val commentList: StateFlow<CommentsState>
        get() = _commentList
    val postComment: StateFlow<PostCommentState>
        get() = _postComment
    var state by mutableStateOf(CommentsState.Success())

    var animeId by mutableStateOf("")

    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    /**
     * Declared after state so that initialKey reads the default page of an already-initialized
     * state; placed above it, the initializer would read state before it is set.
     */
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = {
            state = state.copy(isLoading = it)
        },
        onRequest = { nextPage ->
            commentUseCase.getComments(
                animeId = animeId,
                page = nextPage
            )
                .onSuccess {
                    // Emits only the page just fetched; the growing list is kept in state.
                    _commentList.emit(CommentsState.Success(commentList = it))
                }
        },
        getNextKey = {
            try {
                // The next key comes from the first item's next link. An empty page or a missing
                // parameter yields "", which onSuccess turns into endReached.
                it[0].next.getPageQueryParameter() ?: ""
            } catch (e: IndexOutOfBoundsException) {
                ""
            }
        },
        onError = {
            state = state.copy(error = it?.localizedMessage)
        },
        onSuccess = { items, newKey ->
            state = try {
                // Appends the new page, e.g. 10 stored plus 10 fetched gives 20, and keeps newKey
                // for the next request.
                state.copy(
                    commentList = state.commentList + items,
                    page = newKey,
                    endReached = newKey.isEmpty()
                )
            } catch (e: IndexOutOfBoundsException) {
                state.copy(
                    commentList = state.commentList + items,
                    page = newKey,
                    endReached = newKey.isEmpty()
                )
            }
        },
    )

    fun postComments(body: CommentPostBody) {
        viewModelScope.launch {
            commentUseCase.postComments(body).
            onSuccess {
                commentUseCase.getComments(
                    animeId = animeId,
                    page = "1"
                )
                    .onSuccess {
                        _commentList.emit(CommentsState.Success(commentList = it))
                        // Replaces the accumulated list with the refetched first page instead of
                        // appending to it.
                        state = state.copy(commentList = it)
                    }
            }
                .onError { code, message ->
                    _postComment.emit(PostCommentState.Error(code, message))
                }
                .onException {
                    _postComment.emit(PostCommentState.Exception(it))
                }
        }
    }
}
