/*
 * Two small pieces of the games hub: GameCardView wraps the caller's modifier and passes the
 * ConstraintLayout scope to GameCardConstraintContent for the card's content, and ActionButton is
 * the play button.
 */
package com.aldevel.animeson.screens.profile.games

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * One game of the hub: the card image named by name (a URL) with label under it; a disabled game is
 * dimmed and shows "very soon" instead of its play button.
 */
@Composable
fun GameCardView(modifier: Modifier, label: String, name: String, isEnabled: Boolean = true, onClick: () -> Unit) {
    // The caller's modifier is applied first, then the 16 dp side padding, then the rounded clip,
    // so the clip rounds the area inside the padding.
    ConstraintLayout(modifier = modifier.padding(horizontal = 16.dp).clip(RoundedCornerShape(16.dp))) {
        GameCardConstraintContent(this, {}, 16.dp, name, isEnabled, label, onClick)
    }
}

/** The play button of an available game's title row. */
@Composable
fun ActionButton(onClick: () -> Unit) {
    // "play" is the text accessibility services read for this icon.
    IconButton(onClick = onClick) {
        Icon(Icons.Default.PlayArrow, contentDescription = "play", tint = MaterialTheme.colorScheme.secondary)
    }
}
