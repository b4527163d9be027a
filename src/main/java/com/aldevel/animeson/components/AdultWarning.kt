/*
 * Shows an adult-content warning block: a Lottie animation plays, then a warning title, two
 * buttons side by side and a faded note below. The two buttons forward taps to the caller's help
 * and premium callbacks, so this function only lays out the content. Sizes come from the current
 * screen width in LocalConfiguration, and the only state it keeps is the animation's composition
 * and progress.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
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
fun AdultWarning(helpButtonClick: () -> Unit, joinPremiumClick: () -> Unit) {

    // The composition loads from the raw resource asynchronously and is null until ready; progress
    // below starts advancing from 0 to 1 once it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.nekogojo))
    val progress by animateLottieCompositionAsState(composition)

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .size((LocalConfiguration.current.screenWidthDp / 2).dp)
                .padding(vertical = 8.dp)
        )
        AnimesonTitle(
            text = "My dear child, This is Adult \uD83D\uDE48 You cant pass this area \u2620\uFE0F",
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The two buttons differ only in their callback, text and isButton flag.
            CustomButton(
                onClick = helpButtonClick,
                icon = Icons.Default.Help,
                text = stringResource(R.string.save_me),
                width = (LocalConfiguration.current.screenWidthDp / 2).dp,
                isButton = false
            )
            Spacer(modifier = Modifier.width(8.dp))
            CustomButton(
                onClick = joinPremiumClick,
                icon = Icons.Default.Help,
                text = stringResource(R.string.join_premium),
                width = (LocalConfiguration.current.screenWidthDp / 2).dp,
                isButton = true
            )
        }
        AnimesonTitleSmall(
            text = stringResource(R.string.adults_content),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f),
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
}
