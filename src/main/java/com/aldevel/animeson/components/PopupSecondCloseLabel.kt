/*
 * Close text read from the localized string resources for a RowScope button slot, with no color or
 * style set.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aldevel.animeson.R

/**
 * Second close label from string resources, matching the first close label.
 */
internal object PopupSecondCloseLabel {
  val content: @Composable (RowScope.() -> Unit) = { Text(text =
      stringResource(id = R.string.close))
  }
}
