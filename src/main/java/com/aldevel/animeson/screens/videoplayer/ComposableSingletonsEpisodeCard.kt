package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Composable lambdas that capture no state, held as shared instances.
 */
internal object ComposableSingletonsEpisodeCard {
    internal val lambda_1: (@Composable () -> Unit) = @Composable {
        // No content description, so screen readers skip this icon; the surrounding control must
        // carry the label.
        Icon(imageVector = Icons.Default.Download, contentDescription = null)
    }
}
