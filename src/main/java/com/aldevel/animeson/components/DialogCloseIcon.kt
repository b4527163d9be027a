/*
 * Draws the filled close icon from the Material icon set, packaged as one reusable composable
 * value.
 */
package com.aldevel.animeson.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal object DialogCloseIcon {
  val content: @Composable (() -> Unit) = { Icon(imageVector =
      Icons.Filled.Close, contentDescription = "contentDescription")
  }
}
