/*
 * Wraps a list item so that, unless animation is disabled, it scales from 75% to full size over
 * 500 ms when first composed. A remembered transition state starts hidden with its target already
 * set to visible, so AnimatedVisibility runs the enter transition at once.
 */
package com.aldevel.animeson.screens.profile.games

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun GameListItemAnimation(
    enabled: Boolean = true,
    enter: EnterTransition = scaleIn(
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
            easing = LinearOutSlowInEasing
        ),
        initialScale = 0.75f
    ),
    exit: ExitTransition = scaleOut(
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
            easing = LinearOutSlowInEasing
        ),
        targetScale = 0.75f
    ),
    content: @Composable () -> Unit
) {
    // Returning here skips the remember call, so switching enabled from false to true creates a
    // fresh state and replays the enter animation.
    if (!enabled) return content()

    val state = remember {
        MutableTransitionState(false).apply { targetState = true }
    }
    AnimatedVisibility(
        visibleState = state,
        enter = enter,
        exit = exit
    ) {
        content()
    }
}
