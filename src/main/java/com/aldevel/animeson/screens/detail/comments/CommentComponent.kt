/*
 * Renders a single comment as a vertical block. It has a header row with the commenter's round
 * avatar, name and an overflow icon, then the expandable comment text, the timestamp and a
 * full-width divider. Every value is read directly from the CommentsViewItem it receives. When
 * CommentMapper fills in a missing field, that field holds an empty string.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.components.ExpandableText

@Composable
fun CommentComponent(commentsViewItem: CommentsViewItem, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar is clipped to a circle and fixed at 45dp, so images of any size or aspect
            // ratio show as the same round thumbnail.
            BaseAsyncImage(
                commentsViewItem.userImage,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(45.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = commentsViewItem.userName,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelMedium
            )
            // This weighted spacer takes all the row width left over after the avatar and name.
            // That pushes the icon button to the trailing edge. Without it, the button would sit
            // right after the name.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { }) {
                // The icon is tinted white whatever the color scheme, unlike the surrounding text,
                // which uses the theme's secondary color.
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "More",
                    tint = Color.White
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        ExpandableText(
            modifier = Modifier,
            text = commentsViewItem.userComment,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.secondary
        )
        Spacer(Modifier.height(8.dp))
        // The timestamp uses the secondary color at 50% alpha, so it is dimmer than the name and
        // comment text above it.
        AnimesonTitleSmall(
            text = commentsViewItem.commentTime,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
            modifier = Modifier
        )
        Spacer(Modifier.height(8.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary
        )
        // A 16dp gap follows the divider, after the last drawn element of the block.
        Spacer(Modifier.height(16.dp))
    }
}
