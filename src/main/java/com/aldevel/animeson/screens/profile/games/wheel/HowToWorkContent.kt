/*
 * Draws a rounded panel that explains the wheel game, with a centered title and description
 * stacked at the top and a button in the bottom-end corner. The caller supplies the panel size and
 * a shared Boolean state. The button only writes false into that state, so hiding the panel is up
 * to whoever reads it.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside an AnimatedVisibility
 * content block, although the body uses nothing from that scope.
 */
@Composable
fun AnimatedVisibilityScope.HowToWorkContent(
    resultScreenWidth: Double,
    resultScreenHeight: Double,
    howToWorkClicked: MutableState<Boolean>,
) {
    // The Double sizes become dp directly, so a width of 300.0 gives a 300 dp panel.
    Box(
        Modifier
            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(16.dp))
            .width(resultScreenWidth.dp)
            .height(resultScreenHeight.dp),
        ) {
        // The Column has no scrolling, so text taller than the panel height cannot be scrolled
        // into view.
        Column {
            Text(
                text = stringResource(id = R.string.how_to_work),
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.wheel_desc),
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Closes the how-to panel
        val onClick: () -> Unit = remember(howToWorkClicked) { { howToWorkClicked.value = false } }

        // The lambda is remembered per state object, so recompositions reuse the same onClick.
        // Because the button is a later Box child aligned to the bottom end, it draws over the
        // Column and can cover long description text.
        Button(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colorScheme.primary
            )
        ) {
            AutoSizeText(text = stringResource(id = R.string.ready))
        }
    }
}
