/*
 * Pieces of the comment screen's layout: a constraint that fits the comment list above the input
 * bar, the faded hint shown in an empty input, and the send icon that posts. The send icon
 * receives all the screen state PostCommentAction needs, namely the comment text, post body, list
 * position and snackbar host. It passes that state along untouched.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.aldevel.animeson.R
import com.aldevel.animeson.data.request.CommentPostBody
import kotlinx.coroutines.CoroutineScope

/**
 * Places the comment list between the top of its parent and the input bar (inputRef).
 */
internal class CommentListConstraint(
    private val inputRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The list runs from the parent's top to the input bar's top, so it ends where the bar starts.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.bottom.linkTo(inputRef.top)
        constraintScope.centerHorizontallyTo(constraintScope.parent)
        // fillToConstraints stretches the height across that span, so the list shrinks instead of
        // sliding under the bar.
        constraintScope.height = Dimension.fillToConstraints
    }
}

@Composable
internal fun CommentPlaceholder() {
    // Secondary colour at half alpha marks this as a hint rather than typed text.
    Text(
        text = stringResource(R.string.textfield_desc),
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Send icon of the input bar; a tap runs PostCommentAction.
 */
@Composable
internal fun CommentSendButton(
    rowScope: RowScope,
    animeId: String,
    viewModel: CommentsViewModel,
    coroutineScope: CoroutineScope,
    comment: MutableState<String>,
    postBody: MutableState<CommentPostBody>,
    listState: LazyListState,
    snackbarHostState: SnackbarHostState,
) {
    // A new PostCommentAction is built on each recomposition and serves as the click handler
    // itself. align needs the Row's scope, which with(rowScope) supplies from the caller.
    IconButton(
        onClick = PostCommentAction(animeId, viewModel, coroutineScope, comment, postBody, listState, snackbarHostState),
        modifier = with(rowScope) { Modifier.align(Alignment.CenterVertically) }
    ) {
        Icon(
            imageVector = Icons.Default.Send,
            contentDescription = stringResource(R.string.send),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
