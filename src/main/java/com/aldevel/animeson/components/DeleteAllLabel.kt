/*
 * Renders the localized delete-all text as a full-width, centered label. It uses the Material 3
 * theme's secondary color and labelMedium style, passed into the Material Text composable.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aldevel.animeson.R

internal object DeleteAllLabel {
  /**
   * fillMaxWidth is needed for TextAlign.Center to have any effect, since a wrap-content Text has
   * no spare width to center within.
   */
  val content: @Composable (() -> Unit) = { Text(text =
      stringResource(id = R.string.delete_all),
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.secondary,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.labelMedium)
  }
}
