/*
 * Holds composable lambdas for the video player screen that capture nothing, so each can be built
 * once and the same instance handed to any slot that takes it. One draws a loading placeholder as
 * AnimatedVisibility content, and its AnimatedVisibilityScope receiver goes unused in the body.
 * The other three are plain icon slots.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas that capture no state, held as shared instances.
 */
internal object ComposableSingletonsVideoPlayerActivity {
    // Loading box: a rounded square half the screen width with a centered spinner
    internal val loadingBox: (@Composable AnimatedVisibilityScope.() -> Unit) = @Composable {
        // The side is half the screen width in dp, truncated by integer division, so a 411 dp wide
        // screen gives a 205 dp square.
        Box(
            modifier = Modifier
            .size(LocalConfiguration.current.screenWidthDp.div(2).dp)
            .background(
                color = MaterialTheme.colorScheme.tertiary,
                shape = RoundedCornerShape(size = 16.dp))
            , contentAlignment = Alignment.TopStart
        ) {
            // The Box content alignment is TopStart, so the spinner sets its own Center alignment
            // to sit in the middle.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * With a null contentDescription, accessibility services treat this icon as decorative, and
     * the same holds for the other two icons.
     */
    internal val cutIcon: (@Composable () -> Unit) = @Composable {
        Icon(imageVector = Icons.Default.ContentCut, contentDescription = null)
    }

    internal val fullscreenExitIcon: (@Composable () -> Unit) = @Composable {
        Icon(imageVector = Icons.Default.FullscreenExit, contentDescription = null)
    }

    internal val backIcon: (@Composable () -> Unit) = @Composable {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
}
