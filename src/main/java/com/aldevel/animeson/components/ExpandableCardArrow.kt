/*
 * Draws the Material drop-down arrow icon, tinted with the theme's secondary color. It is exposed
 * as a single reusable composable lambda.
 */
package com.aldevel.animeson.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object ExpandableCardArrow {
  val content: @Composable (() -> Unit) = { Icon(imageVector =
      Icons.Default.ArrowDropDown, contentDescription = "Drop-Down Arrow", tint =
      MaterialTheme.colorScheme.secondary)
  }
}
