/*
 * Literal "Try Again" text for a RowScope button slot, in the secondary color with the labelMedium
 * style.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Retry label for the server error screen.
 */
internal object TryAgainLabel {
  val content: @Composable (RowScope.() -> Unit) = { Text(text =
      "Try Again", color = MaterialTheme.colorScheme.secondary, style =
      MaterialTheme.typography.labelMedium)
  }
}
