/*
 * Shows a centered placeholder for empty content: a Lottie animation loaded from a raw resource, a
 * title with the given text and, only when isButtonActive is true, a button that runs the caller's
 * action. The animation's progress comes from state derived from the loaded composition.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aldevel.animeson.R
import com.aldevel.animeson.screens.home.CustomButton

@Composable
fun EmptyScreen(modifier: Modifier, emptyText: String, isButtonActive: Boolean = false, buttonAction: () -> Unit = {}) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty))
    // Called with only the composition, so the library's default settings apply, including a
    // single play-through.
    val animationState by animateLottieCompositionAsState(composition)
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Each side of the square is half the screen width in dp; for example, a 360 dp wide
        // screen gives a 180 dp animation.
        LottieAnimation(composition = composition, progress = { animationState }, modifier = Modifier.size((LocalConfiguration.current.screenWidthDp / 2).dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            AnimesonTitle(text = emptyText,
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.align(Alignment.Center).fillMaxWidth())
        }
        if (isButtonActive) {
            // The width is set to the full screen width, and 16 dp of padding goes on each side.
            // The label is always the ticket-market string, whatever emptyText says.
            CustomButton(modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.go_to_ticket_market),
                width = LocalConfiguration.current.screenWidthDp.dp,
                onClick = { buttonAction() },
                icon = Icons.Default.Send)
        }
    }
}
