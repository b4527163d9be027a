/*
 * Compose chat screen. ConversationUiState carries a list of Message rows, and ConversationContent
 * draws them in a reversed LazyColumn above a text field. The draft text is local state of the
 * composable, so it survives recomposition but not leaving the screen. Sending and tapping an
 * author only call back, and any change to the messages is up to the caller.
 */
package com.aldevel.animeson.screens.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.BaseAsyncImage

/**
 * The messages shown by ConversationContent; index 0 is the newest one.
 */
class ConversationUiState(val messages: List<Message>)

/**
 * The chat room: the message list (newest at the bottom) and an input row that hands its text to
 * onSend and clears it. Tapping an author's name calls onAuthorClick with that name.
 */
@Composable
fun ConversationContent(
    uiState: ConversationUiState,
    modifier: Modifier = Modifier,
    onAuthorClick: (String) -> Unit,
    sendReplay: () -> Unit,
    onSend: (String) -> Unit,
) {
    /**
     * remember keeps the draft across recompositions; only the send button resets it.
     */
    var text by remember { mutableStateOf("") }
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height the input row leaves. With reverseLayout,
        // messages[0] sits at the bottom and the list opens scrolled there, so a new message
        // belongs at index 0.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), reverseLayout = true) {
            items(uiState.messages) { message ->
                Row(modifier = Modifier.padding(8.dp)) {
                    // The avatar is clipped to a 40dp circle.
                    BaseAsyncImage(
                        model = message.userImage,
                        modifier = Modifier.size(40.dp).clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        // For example, user_name "neo", userType "MOD" and userPuan 120 give the
                        // header "neo · MOD · 120". Tapping the header passes only user_name to
                        // onAuthorClick.
                        Text(
                            text = "${message.user_name} · ${message.userType} · ${message.userPuan}",
                            modifier = Modifier.clickable { onAuthorClick(message.user_name) },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = message.content,
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            text = message.date,
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
        // The bottom padding keeps the input above the app's bottom bar (as on the profile screen).
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 70.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field has no send action of its own; text leaves it only through the button
            // below.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.weight(1f)
            )
            // onSend receives the text exactly as typed, before the field is cleared, and that
            // includes an empty draft.
            IconButton(onClick = {
                onSend(text)
                text = ""
            }) {
                Icon(imageVector = Icons.Default.Send, contentDescription = "Send")
            }
        }
    }
}
