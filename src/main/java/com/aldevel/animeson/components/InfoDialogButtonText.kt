/*
 * Supplies a dialog button label as composable row content, drawing the fixed text in the theme's
 * secondary color; the row scope goes unused.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class InfoDialogButtonText(private val buttonText: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = buttonText, color = MaterialTheme.colorScheme.secondary
        )
    }
}
