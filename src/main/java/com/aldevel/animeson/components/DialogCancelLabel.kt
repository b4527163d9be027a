/*
 * Provides a fixed "Cancel" label at 20sp, usable inside any RowScope content slot.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object DialogCancelLabel {
  val content: @Composable (RowScope.() -> Unit) = { Text(text = "Cancel", fontSize =
      20.sp)
  }
}
