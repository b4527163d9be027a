/*
 * Builds a game card inside a caller-supplied ConstraintLayout scope: an image box at a 2:1 aspect
 * ratio pinned to the top of the parent, with a title row constrained directly beneath it. When
 * the game is unavailable, the image is dimmed and the row shows a placeholder string instead of
 * the title, with no action button. The scope's helpers hash code is read before the scope is
 * reset and compared after the constraints are rebuilt. The caller's callback fires only when that
 * hash code has changed.
 */
package com.aldevel.animeson.screens.profile.games

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.data.preference.AppPreferences

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // helpersHashCode is internal in constraintlayout-compose 1.1
@Composable
fun GameCardConstraintContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    cardRadius: Dp,
    cardImage: String,
    gameIsAvailable: Boolean,
    gameTitle: String,
    clickItem: () -> Unit
) {
    // Remember the helpers state before rebuilding the constraints
    val previousHelpersHashCode = scope.helpersHashCode
    // Reset clears the scope's earlier references and constraints so that createRefs starts fresh
    // on each composition; the hash code must be read before this call or the earlier value is
    // lost.
    scope.reset()

    with(scope) {
        val (card, toolbar, counter, title) = createRefs()

        Box(
            modifier = Modifier
                .aspectRatio(2f)
                .background(MaterialTheme.colorScheme.secondary)
                .constrainAs(card) {
                    // The card is pinned to the parent's top and linked to both horizontal edges,
                    // which centres it horizontally.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center
        ) {
            BaseAsyncImage(
                model = cardImage,
                modifier = Modifier.fillMaxSize(),
                alpha = when (gameIsAvailable) {
                    true -> 1.0f
                    // Unavailable games show the image at 40% opacity.
                    false -> 0.4f
                }
            )
        }

        // Dark theme gets no border, while light theme gets a 1 dp border whose bottom corners use
        // cardRadius and whose top corners are square, so it meets the image edge flush.
        val shadowModifier = when (AppPreferences.isDark) {
            true -> Modifier
            false -> Modifier.border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(0.dp, 0.dp, cardRadius, cardRadius)
            )
        }

        // Keyed on card, the same constraint lambda is reused until the reference changes.
        val rowConstraints = remember(card) {
            { scope: androidx.constraintlayout.compose.ConstrainScope ->
                scope.top.linkTo(card.bottom)
                scope.start.linkTo(card.start)
                scope.end.linkTo(card.end)
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(shadowModifier)
                .background(MaterialTheme.colorScheme.primary)
                .padding(12.dp)
                .constrainAs(title, rowConstraints),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textStyle = MaterialTheme.typography.labelMedium
            val textColor = MaterialTheme.colorScheme.secondary
            val textModifier = Modifier
                .weight(1f)
                .padding(start = 0.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)

            Text(
                text = if (gameIsAvailable) gameTitle else stringResource(id = R.string.very_soon),
                modifier = textModifier,
                style = textStyle,
                color = textColor
            )

            // The button appears only for available games.
            if (gameIsAvailable) ActionButton(remember(clickItem) { { clickItem() } })
        }
    }

    // A comparison against the value captured before reset means a rebuild that leaves the helpers
    // unchanged does not invoke the callback.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged.invoke()
    }
}
