package com.aldevel.animeson.screens.detail.comments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Renders rows from the live view-model list, while paging decisions use the snapshot state given
 * at construction; that snapshot must be a Success state or the cast throws.
 */
internal class CommentsLazyColumnContent(
    private val viewModel: CommentsViewModel,
    private val safeState: CommentsState,
    private val commentCount: MutableState<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        val commentList = viewModel.state.commentList
        lazyList.items(commentList.size) { index ->
            val item = commentList[index]
            // Request the next page once the last loaded comment is reached
            if ((index >= (safeState as CommentsState.Success).commentList.size - 1) && safeState.commentList[0].next.isNotEmpty() && !safeState.endReached && !safeState.isLoading) {
                viewModel.loadNextItems()
            }
            // Each composed row overwrites the shared count, so it holds the count of the last
            // composed item.
            commentCount.value = item.count
            CommentComponent(
                item,
                Modifier
            )
        }
    }
}
