/*
 * Builds the hero card at the top of the home screen, sized to half the screen height. Every
 * button only calls back into the caller, with the anime's id or with nothing. The screen
 * therefore decides what play, info, the bell and the dismiss path do. The card itself only
 * decides which callback a tap reaches.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.extansions.canAccessAdultAnime

/**
 * The large card on top of home: the anime's image with play and info buttons, and the
 * notification bell with the unseen count. An adult title the user may not open is dimmed, and
 * its buttons call previewCardDismiss instead.
 */
@Composable
fun HomePreviewCard(
    animeTitle: String,
    backgroundImage: String,
    isIconVisible: Boolean,
    icon: ImageVector,
    notificationCount: Int,
    previewCardClick: () -> Unit,
    previewCardPlay: (String) -> Unit,
    previewCardInfo: (String) -> Unit,
    previewCardDismiss: () -> Unit,
    isAdult: Boolean,
    id: String,
    age: String
) {
    // The card is locked only when the title is adult and canAccessAdultAnime is false; a title
    // that is not adult is never locked.
    val isLocked = isAdult && !canAccessAdultAnime()
    // Height is half the screen height in dp: a screen 800 dp high gives a 400 dp card.
    Box(modifier = Modifier.fillMaxWidth().height((LocalConfiguration.current.screenHeightDp / 2).dp)) {
        // At alpha 0.08 a locked cover is nearly invisible, while the text and buttons stay
        // readable.
        BaseAsyncImage(model = backgroundImage, modifier = Modifier.fillMaxSize(), alpha = if (isLocked) 0.08f else 1f)
        IconButton(onClick = previewCardClick, modifier = Modifier.align(Alignment.TopEnd)) {
            // The badge appears only for a count above zero: 3 shows "3", and 0 shows the plain
            // bell.
            BadgedBox(badge = { if (notificationCount > 0) Badge { Text(text = "$notificationCount") } }) {
                Icon(Icons.Default.Notifications, contentDescription = stringResource(R.string.notification), tint = Color.White)
            }
        }
        // A half-transparent black strip keeps the white title and age readable over any cover.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimesonTitle(text = animeTitle, color = Color.White)
            // A blank age draws nothing rather than an empty line.
            if (age.isNotBlank()) Text(text = age, color = Color.White)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CustomButton(
                    onClick = { if (isLocked) previewCardDismiss() else previewCardPlay(id) },
                    text = stringResource(R.string.play),
                    icon = Icons.Default.PlayArrow
                )
                // With isIconVisible false the icon is null, and CustomButton then leaves out both
                // the icon and its spacer.
                CustomButton(
                    onClick = { if (isLocked) previewCardDismiss() else previewCardInfo(id) },
                    text = stringResource(R.string.info),
                    icon = if (isIconVisible) icon else null,
                    isButton = false
                )
            }
        }
    }
}
