/*
 * Draws the wheel result card. It is a rounded, tertiary-colored box sized from the given width
 * and height, showing the multiplier and the computed prize. A confetti Lottie animation and a
 * button in the bottom-end corner are overlaid on it. The prize is selectedPoint times the integer
 * parsed from result, and pressing the button calls refreshAction.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aldevel.animeson.R

/**
 * Declared as an extension on AnimatedVisibilityScope, so it can only be called inside an
 * AnimatedVisibility content block. result must be a plain integer string, because toInt() throws
 * on text such as "2x".
 */
@Composable
internal fun AnimatedVisibilityScope.WheelViewResultContent(
    resultScreenWidth : Double,
    resultScreenHeight: Double,
    refreshAction : () -> Unit,
    result: String,
    selectedPoint: Int
) {
    // Box children stack in declaration order, so the confetti draws over the text and the button,
    // declared last, sits on top and stays clickable.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(16.dp))
            .width(resultScreenWidth.dp)
            .height(resultScreenHeight.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.multiplier) + result,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The prize is the product of the two values: selectedPoint 10 with result "3" shows
            // the prize label followed by 30.
            Text(
                text = stringResource(id = R.string.prize) + selectedPoint * result.toInt(),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))
        // The confetti plays three times and then stops.
        val progress by animateLottieCompositionAsState(composition, iterations = 3)
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        )
        // Keying remember on refreshAction keeps one onClick lambda across recompositions and
        // creates a new one only when a different refreshAction is passed.
        Button(
            onClick = remember(refreshAction){ { refreshAction() } },
            modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colorScheme.primary
            ),
            content = ComposableSingletonsWheelViewKt.closeLabel
        )
    }
}
