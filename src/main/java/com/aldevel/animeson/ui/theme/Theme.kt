/*
 * Wraps app content in a Material 3 theme that picks a dark or light color scheme and applies the
 * app typography. It also updates the hosting Activity's window so the navigation bar and
 * status-bar icons follow the chosen theme. The window changes run in a SideEffect, after
 * composition succeeds, and are skipped in edit mode.
 */
package com.aldevel.animeson.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat

/**
 * Used when darkTheme is true; any color role not listed keeps Material 3's dark default.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Malachite,
    secondary = White,
    tertiary = Black,
    background = Mirage,
    surface = RangoonGreen,
    error = Alert
)

/**
 * Keeps the same primary, surface and error as the dark scheme, but swaps secondary and tertiary
 * and uses a white background.
 */
private val LightColorScheme = lightColorScheme(
    primary = Malachite,
    secondary = Black,
    tertiary = White,
    background = White,
    surface = RangoonGreen,
    error = Alert
)


/**
 * Call once near the root; darkTheme defaults to the system setting, so recomposition after a
 * system theme change selects the other scheme.
 */
@Composable
fun AnimesonComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
    val view = LocalView.current
    // Edit-mode previews have no real Activity window, so skipping this block there avoids the
    // Activity cast below.
    if (!view.isInEditMode) {
        SideEffect {
            // The cast requires the view's context to be an Activity itself; any other context
            // type throws a ClassCastException here.
            val window = (view.context as Activity).window
            window.navigationBarColor = colorScheme.background.toArgb()
            // The controller call is null-safe. Passing darkTheme asks for dark status-bar icons
            // in the dark theme and light icons in the light theme.
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
