/*
 * Literal "Help" text for a RowScope button slot, in the secondary color with the labelMedium
 * style.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Help label, with the same style as the retry label.
 */
internal object HelpLabel {
  val content: @Composable (RowScope.() -> Unit) = { Text(text =
      "Help", color = MaterialTheme.colorScheme.secondary, style =
      MaterialTheme.typography.labelMedium)
  }
}
