/*
 * Shows the not-available message in the theme's bodyMedium style, as one reusable composable
 * lambda.
 */
package com.aldevel.animeson.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PopupUnavailableText {
  val content: @Composable (() -> Unit) = { Text(text =
      "Functionality not available \ud83d\ude48", style = MaterialTheme.typography.bodyMedium)
  }
}
