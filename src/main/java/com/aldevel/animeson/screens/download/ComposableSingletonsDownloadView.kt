package com.aldevel.animeson.screens.download

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.aldevel.animeson.ui.theme.Malachite

/**
 * Delete icon tinted with the theme's malachite colour, used by the download view.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        tint = Malachite
    )
}
