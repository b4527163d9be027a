/*
 * Literal "Discord" text in the secondary color for a RowScope button slot, with the same content
 * as DiscordLabel.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A second, identical Discord label kept as a separate instance.
 */
internal object SecondDiscordLabel {
  val content: @Composable (RowScope.() -> Unit) = { Text(text =
      "Discord", color = MaterialTheme.colorScheme.secondary)
  }
}
