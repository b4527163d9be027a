/*
 * Shows the comments for one anime. The screen reads the view model's comment list state and
 * starts the first load while that state is Initial. Once the state is Success, it draws a
 * scaffold whose body comes from CommentsConstraintLayoutContent, which receives the remembered
 * text, count, post body and snackbar state. A launched effect watches the view model's post
 * state: on Success it sends postBody, and it then resets the post state to Initial.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.data.request.CommentPostBody
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.util.BaseLaunchedEffect

@Composable
fun CommentsScreen(router: Router, animeId: String) {
    // The comment text, postBody and commentCount holders are handed down to
    // CommentsConstraintLayoutContent, so they can change there; commentCount's value is shown in
    // front of the title.
    val comment = remember { mutableStateOf("") }
    val model: CommentsViewModel = hiltViewModel()
    val commentsState by model.commentList.collectAsState()
    val postBody = remember { mutableStateOf(CommentPostBody("", commentText = "")) }
    // screenState is read directly from the view model, not collected, so the effect below
    // restarts only when a recomposition sees a different value.
    val screenState = model.screenState
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val commentCount = remember { mutableStateOf("") }

    // Initial returns early without resetting; Success, Loading and any other state all reach the
    // reset at the end.
    BaseLaunchedEffect(key = screenState) {
        when (screenState) {
            is PostCommentState.Success -> {
                // Posts whatever postBody holds when the effect runs.
                model.postComments(body = postBody.value)
            }
            is PostCommentState.Loading -> {}
            is PostCommentState.Initial -> return@BaseLaunchedEffect
            else -> {}
        }
        // Setting the state back to Initial changes the key, so the effect runs once more and
        // stops at the Initial branch.
        model.screenState = PostCommentState.Initial
    }
    // safeState is a local copy, so the Success branch can pass it on as that subtype.
    when (val safeState = commentsState) {
        is CommentsState.Success -> {
            BaseScaffold(
                modifier = Modifier,
                title = "${commentCount.value} ${
                    stringResource(
                        id = R.string.comments
                    )
                }",
                navigationIcon = Icons.Default.ArrowBack,
                hasBack = true,
                onBackClick = { router.goBack() },
                snackbarHost = {
                    SnackbarHost(snackbarHostState)
                }
            ) {
                // Only the scaffold's top padding is applied to the layout.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = it.calculateTopPadding())
                ) {
                    // The call returns a composable lambda, and the trailing () runs it inside
                    // this ConstraintLayout scope.
                    CommentsConstraintLayoutContent(
                        this,
                        {},
                        safeState,
                        it,
                        listState,
                        model,
                        commentCount,
                        comment,
                        animeId,
                        coroutineScope,
                        postBody,
                        snackbarHostState
                    )()
                }
            }
        }
        is CommentsState.Initial -> {
            // Runs during composition while the list is Initial, so every recomposition before the
            // state changes repeats setting animeId and loadNextItems; the state must leave Initial
            // quickly to avoid duplicate loads.
            model.animeId = animeId
            model.loadNextItems()
        }
        is CommentsState.Error -> {}
        // Loading, Error and Exception draw nothing, so the screen has no scaffold and no back
        // button in those states.
        CommentsState.Loading -> {}
        is CommentsState.Exception -> {}
    }
}
