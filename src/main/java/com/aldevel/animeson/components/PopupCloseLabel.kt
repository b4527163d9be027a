/*
 * Close text read from the localized string resources, placed in a RowScope button slot; it uses
 * the default text style and color.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aldevel.animeson.R

/**
 * Close label taken from string resources. It is the same text as the third popup lambda but kept
 * as a separate instance.
 */
internal object PopupCloseLabel {
  val content: @Composable (RowScope.() -> Unit) = { Text(text =
      stringResource(id = R.string.close))
  }
}
