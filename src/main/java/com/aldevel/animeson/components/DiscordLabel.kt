/*
 * Literal "Discord" text for a RowScope button slot; SecondDiscordLabel draws the same text as its
 * own instance.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Discord button label in the secondary color.
 */
internal object DiscordLabel {
  val content: @Composable (RowScope.() -> Unit) = { Text(text =
      "Discord", color = MaterialTheme.colorScheme.secondary)
  }
}
