/*
 * Draws the body of a comments screen inside a ConstraintLayout: either an empty-state message or
 * a lazily built comment list, plus a footer bar with a text field and a send button. On each
 * call, invoke resets the layout scope and creates two references, and the list's constraint is
 * built from the footer reference. Comment text, post body and list position are shared with the
 * send button through the passed MutableState and LazyListState objects. The scope's helper hash
 * is compared before and after composing so the owner hears about changed helpers through
 * onHelpersChanged.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumTouchTargetEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.aldevel.animeson.R
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.data.request.CommentPostBody
import kotlinx.coroutines.CoroutineScope

// helpersHashCode is published but internal in ConstraintLayoutScope
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@OptIn(ExperimentalMaterial3Api::class)
internal class CommentsConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val safeState: CommentsState,
    private val paddingValues: PaddingValues,
    private val listState: LazyListState,
    private val viewModel: CommentsViewModel,
    private val commentCount: MutableState<String>,
    private val comment: MutableState<String>,
    private val animeId: String,
    private val coroutineScope: CoroutineScope,
    private val postBody: MutableState<CommentPostBody>,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        // The hash is read before reset so the check at the end can tell whether this pass changed
        // the scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Resetting before createRefs lets each recomposition hand out references anew instead of
        // adding to earlier ones.
        scope.reset()
        // The first reference places the list and the second places the footer.
        val (constrainRef, constrainRef2) = scope.createRefs()
        // safeState must be CommentsState.Success, because any other subtype makes this cast throw
        // ClassCastException.
        if ((safeState as CommentsState.Success).commentList.isEmpty()) {
            // With an empty list only this message is shown, and constrainRef is never attached to
            // anything.
            EmptyScreen(
                Modifier.padding(horizontal = 8.dp),
                stringResource(R.string.Currently_there_is_no_comment),
            )
        } else {
            // Only the top inset comes from paddingValues; the sides are fixed at 16dp and the
            // bottom at 32dp.
            val m = Modifier.fillMaxHeight()
                .padding(
                    start = 16.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = 16.dp,
                    bottom = 32.dp
                )
            // Keyed on the footer reference, so the same constraint object is reused while that
            // reference stays equal.
            val rememberedValue = remember(constrainRef2) { CommentListConstraint(constrainRef2) }
            LazyColumn(
                modifier = with(scope) { m.constrainAs(constrainRef, rememberedValue) },
                state = listState,
                verticalArrangement = Arrangement.Top,
                content = CommentsLazyColumnContent(viewModel, safeState, commentCount),
            )
        }
        // with(scope) is needed because constrainAs is only reachable with the
        // ConstraintLayoutScope as receiver.
        val modifier = with(scope) {
            Modifier
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .constrainAs(constrainRef2, CommentsFooterConstraints)
        }
        // The footer is composed in both branches, so the input bar is shown even when there are
        // no comments.
        Box(modifier = modifier) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row receiver is kept under a name so it can be passed to CommentSendButton
                // as a plain argument.
                val rowScope = this
                TextField(
                    value = comment.value,
                    onValueChange = remember(comment) { CommentTextChange(comment) },
                    modifier = Modifier.weight(3f)
                        .background(MaterialTheme.colorScheme.surface),
                    placeholder = { CommentPlaceholder() },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.secondary else Color.White,
                        containerColor = MaterialTheme.colorScheme.surface
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Turning off minimum touch target enforcement keeps the button at its own size
                // instead of padding it out to the Material minimum.
                CompositionLocalProvider(
                    LocalMinimumTouchTargetEnforcement provides false
                ) {
                    CommentSendButton(
                        rowScope,
                        animeId,
                        viewModel,
                        coroutineScope,
                        comment,
                        postBody,
                        listState,
                        snackbarHostState
                    )
                }
            }
        }
        // Helpers added during this pass changed the constraint set
        if (scope.helpersHashCode != helpersHashCode) {
            // Called only when the hash differs, so passes that leave the helpers alone do not
            // notify the owner.
            onHelpersChanged()
        }
    }
}
