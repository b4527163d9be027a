/*
 * Slides composable content in from one of four edges the first time it is composed, using a 500
 * ms linear tween. A saveable flag starts false and a launched effect flips it to true, so
 * AnimatedVisibility sees a change and plays the slide that GHSlideAnimEnterPos selects.
 */
package com.aldevel.animeson.screens.profile.games

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.aldevel.animeson.util.BaseLaunchedEffect

/**
 * Milliseconds, used by all four slide directions below.
 */
const val ANIMATION_DURATION = 500

@Composable
fun CustomSlideAnim(
    enterPos: GHSlideAnimEnterPos,
    modifier: Modifier = Modifier,
    finished: () -> Unit = {},
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // rememberSaveable keeps the flag across recreation, so restored content is already visible
    // and shows without sliding again, because AnimatedVisibility only animates a change of its
    // visible value.
    var isVisible by rememberSaveable { mutableStateOf(false) }

    // Visibility is only ever set to true, once the effect runs. Nothing here sets it back to
    // false.
    BaseLaunchedEffect(Unit) {
        isVisible = true
    }

    // The offset lambdas receive the content's full measured size: for a 200 px tall item, TOP
    // starts at y = -200 and BOTTOM at y = 200, both ending at 0.
    val enter = when (enterPos) {
        GHSlideAnimEnterPos.TOP -> {
            slideInVertically(
                tween(
                    durationMillis = ANIMATION_DURATION,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            ) { -it }
        }
        GHSlideAnimEnterPos.BOTTOM -> {
            slideInVertically(
                tween(
                    durationMillis = ANIMATION_DURATION,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            ) { it }
        }
        // START starts a full width toward negative x, and END starts a full width toward positive
        // x.
        GHSlideAnimEnterPos.START -> {
            slideInHorizontally(
                tween(
                    durationMillis = ANIMATION_DURATION,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            ) { -it }
        }
        GHSlideAnimEnterPos.END -> {
            slideInHorizontally(
                tween(
                    durationMillis = ANIMATION_DURATION,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            ) { it }
        }
    }

    // The caller's modifier goes on the animated container that the slide offset moves.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = enter,
        exit = ExitTransition.None,
        content = content
    )
}
