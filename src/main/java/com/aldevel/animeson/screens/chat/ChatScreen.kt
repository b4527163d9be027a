/*
 * Composable chat screen that asks the view model for the chat list once, then draws the
 * conversation only while the list state is Success. It watches the view model's chatEvent and,
 * after a Send or Spam event, sets it back to Clear so the same event is not handled again.
 * Outgoing messages go to viewModel.sendMessage along with the router. The author-click callback
 * raises a popup unless AppPreferences.isMod is set.
 */
package com.aldevel.animeson.screens.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.components.FunctionalityNotAvailablePopup
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.util.BaseLaunchedEffect
import timber.log.Timber

@Composable
fun ChatScreen(router: Router) {
    val context = LocalContext.current
    // Plain remember keeps the popup flag across recompositions but not across configuration
    // changes.
    val isAlert = remember {
        mutableStateOf(false)
    }
    val viewModel: ChatViewModel = hiltViewModel()
    val chatListState = viewModel.chatList.collectAsStateWithLifecycle()
    val chatEvent = viewModel.chatEvent
    BaseLaunchedEffect(Unit){
        viewModel.getChatList()
    }

    // Send and Spam have empty branches but still reach the reset below, while Clear returns early
    // so nothing is written.
    BaseLaunchedEffect(key = chatEvent){
        when(chatEvent){
            is ChatEvent.Send -> {}
            is ChatEvent.Spam -> {}
            // Already cleared, nothing to reset
            ChatEvent.Clear -> return@BaseLaunchedEffect
        }
        viewModel.chatEvent = ChatEvent.Clear
    }
    // Logs the message count on every recomposition.
    Timber.d("${viewModel.chatMessages.size}++++++++")
    // Error, Initial, Loading and Exception render nothing.
    when(val chatState = chatListState.value){
        is ChatState.Error -> {}
        ChatState.Initial -> {}
        ChatState.Loading -> {}
        is ChatState.Success -> {
            // Messages come from viewModel.chatMessages, not from the Success state, which only
            // decides whether anything is drawn.
            val conversationState = ConversationUiState(viewModel.chatMessages)
            Box(modifier = Modifier.fillMaxSize()) {
                AnimatedVisibility(visible = isAlert.value) {
                    // Dismissing the popup clears the flag, and AnimatedVisibility animates it
                    // out.
                    FunctionalityNotAvailablePopup {
                        isAlert.value = false
                    }
                }
                // Padding covers the horizontal and top navigation-bar insets only, so the bottom
                // edge gets none here.
                ConversationContent(
                    uiState = conversationState,
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.navigationBars.only(
                            WindowInsetsSides.Horizontal + WindowInsetsSides.Top
                        )
                    ),
                    onAuthorClick = {user ->
                        if (!AppPreferences.isMod) {
                            // Moderators get no response from this click, and the clicked user is
                            // not used.
                            isAlert.value = true
                        }
                    },
                    sendReplay = {},
                    onSend = {
                        viewModel.sendMessage(it, router)
                    }
                )
            }
        }
        is ChatState.Exception -> {}
    }
}
