/*
 * Shows a full-screen loading indicator: a star drawable, centered, that spins clockwise without
 * end. A remembered Animatable holds the angle, a coroutine started once on entering composition
 * drives it, and the Image reads that angle so it redraws as the value changes.
 */
package com.aldevel.animeson.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R

/**
 * iconSize sets both width and height of the star, 130 dp by default.
 */
@Composable
fun LoadingScreen(
    iconSize: Dp = 130.dp
) {

    val currentRotation = remember { mutableStateOf(0f) }
    val rotation = remember {
        Animatable(currentRotation.value)
    }

    // The constant key means the animation starts once per entry into composition and is cancelled
    // when the screen leaves.
    LaunchedEffect(true) {
        // One cycle goes from 0 to 360 degrees in 1200 ms at a constant speed; Restart jumps back
        // to 0, which looks seamless because 360 and 0 are the same angle.
        rotation.animateTo(
            targetValue = currentRotation.value + 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1200,
                    delayMillis = 0,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            )
        ) {
            // Runs every frame, copying the current angle into currentRotation.
            currentRotation.value = value
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.star),
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotation.value)
                    .size(iconSize)
            )
        }
    }
}
