/*
 * Handles the post action for a comment. Text that passes checkComment becomes a CommentPostBody
 * in shared state, the screen state is set to Success, the input is cleared and the list scrolls
 * to its first item. Any other text only shows a long snackbar. The scroll and the snackbar run in
 * coroutines on the given scope because both are suspend calls.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.data.request.CommentPostBody
import com.aldevel.animeson.extansions.checkComment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PostCommentAction(
    private val animeId: String,
    private val viewModel: CommentsViewModel,
    private val scope: CoroutineScope,
    private val comment: MutableState<String>,
    private val postBody: MutableState<CommentPostBody>,
    private val listState: LazyListState,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        if (comment.value.checkComment()) {
            postBody.value = CommentPostBody(
                animeId,
                commentText = comment.value
            )
            viewModel.screenState = PostCommentState.Success
            // The input is cleared only after the body has copied its text.
            comment.value = ""
            scope.launch {
                listState.animateScrollToItem(index = 0)
            }
        } else {
            scope.launch {
                snackbarHostState.showSnackbar(
                    message = "Message Invalid",
                    actionLabel = "Close",
                    duration = SnackbarDuration.Long
                )
            }
        }
    }
}
