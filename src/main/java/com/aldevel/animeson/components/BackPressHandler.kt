/*
 * Lets a composable take over the back press while it is in composition. By default it reads the
 * dispatcher from LocalBackPressedDispatcher, and that read throws if no dispatcher was provided
 * higher up.
 */
package com.aldevel.animeson.components

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity's back dispatcher, provided at the root of its content. */
val LocalBackPressedDispatcher: ProvidableCompositionLocal<OnBackPressedDispatcher> =
    staticCompositionLocalOf { error("No OnBackPressedDispatcher provided") }

/**
 * Runs onBackPress instead of the default back action while this is in composition.
 */
@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher = LocalBackPressedDispatcher.current,
    onBackPress: () -> Unit
) {
    // Keeps the latest lambda, so the callback created once below still calls the current
    // onBackPress after recomposition.
    val currentOnBackPress by rememberUpdatedState(onBackPress)
    val callback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = currentOnBackPress()
        }
    }
    // Keyed on the dispatcher, so a new dispatcher removes the callback from the old one and adds
    // it to the new one. Removing it on dispose brings the default back action back.
    DisposableEffect(backPressedDispatcher) {
        backPressedDispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}
