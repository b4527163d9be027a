/*
 * Draws a full-screen server error view: a Lottie animation loaded from a raw resource, a
 * localized error message, and a row with a close button and a refresh button. They are stacked in
 * a column centred in a box. The animation and both buttons are sized from the current screen
 * width, so they scale with the device.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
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

@Composable
fun ServerExceptionScreen() {
    Box(
        Modifier.fillMaxSize()
    ) {
        // The composition is loaded asynchronously and is null until it is ready, so the first
        // frames show no animation.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error))
        // With the library defaults, progress runs once from 0 to 1 and then stays on the last
        // frame.
        val progress by animateLottieCompositionAsState(composition)
        Column(
            Modifier.align(Alignment.Center)
        ) {
            // Progress is passed as a lambda so the state is read at draw time rather than during
            // composition. The side is half the screen width in dp, using integer division: a
            // 361dp wide screen gives 180dp.
            LottieAnimation(
                composition,
                { progress },
                Modifier.size(((LocalConfiguration.current.screenWidthDp / 2).dp))
            )
            // The message comes from string resources, so it follows the device locale.
            Text(
                text = stringResource(id = R.string.server_error_text),
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.height(8.dp))
            // weight(2f) is a ColumnScope modifier that sets the row's share of height relative to
            // other weighted children, and here the row is the only one.
            Row(
                Modifier
                    .weight(2f)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each button is half the screen width wide and 40dp tall, matching the
                // animation's width.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .width(((LocalConfiguration.current.screenWidthDp / 2).dp))
                        .height(40.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colorScheme.surface
                    ),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    // The content description is what accessibility services announce for this
                    // icon-only button.
                    Icon(
                        imageVector = Icons.Default.Close,
                        tint = MaterialTheme.colorScheme.surfaceVariant,
                        contentDescription = "Close screen"
                    )
                }
                Spacer(Modifier.width(8.dp))
                // This button differs from the close button only by its primary background and its
                // 16dp default elevation.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .width(((LocalConfiguration.current.screenWidthDp / 2).dp))
                        .height(40.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colorScheme.primary
                    ),
                    shape = RoundedCornerShape(16.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        tint = MaterialTheme.colorScheme.surfaceVariant,
                        contentDescription = "Menu Icon"
                    )
                }
            }
        }
    }
}
