/*
 * Plays Lottie animations from raw resources. Each composable loads a composition, turns it into
 * animated progress and passes both to LottieAnimation along with the caller's modifier.
 */
package com.aldevel.animeson.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aldevel.animeson.R

@Composable
fun HeaderImage(modifier: Modifier,lottiFile:Int) {
    // The delegated composition is null until the raw resource loads, so nothing is drawn until
    // then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(lottiFile)
    )
    // With the default iteration count, the animation plays once and then stays on its last frame.
    val progress by animateLottieCompositionAsState( composition)
    LottieAnimation(
        composition = composition,
        progress = progress, modifier = modifier
    )
}
@Composable
fun HeaderLoadingImage(modifier: Modifier) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.pochita)
    )
    // Setting iterations to Int.MAX_VALUE keeps the fixed pochita animation looping for as long as
    // it stays composed.
    val progress by animateLottieCompositionAsState( composition, iterations = Int.MAX_VALUE)
    LottieAnimation(
        composition = composition,
        progress = progress, modifier = modifier
    )
}
