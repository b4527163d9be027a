/*
 * Renders a wheel point value as a small label inside a row, using the theme's secondary color and
 * small label typography.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aldevel.animeson.R

@Composable
fun RowScope.WheelPointLabel(point: String) {
    // The suffix is appended with no separator, so for point "50" the text is "50" followed
    // directly by the resource text.
    Text(
        text = point + stringResource(R.string.point_wheel),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.labelSmall
    )
}
