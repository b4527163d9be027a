/*
 * Shows a placeholder card for a lazy list item while data loads: a rounded box sized from the
 * current screen width, with LoadingScreen at 40dp inside.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

internal object AnimeCardPlaceholder {
  /**
   * The item index is ignored, so every placeholder slot looks the same. The width is
   * screenWidthDp / 2.5, so a 400dp-wide screen gives 160dp-wide cards, each 85dp tall.
   */
  val content: @Composable (LazyItemScope.(Int) -> Unit) = { _ ->
      val modifier: Modifier = Modifier.width(width = (LocalConfiguration.current.screenWidthDp / 2.5).dp).height(85.dp).clip(shape = RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 0.dp)
      Box(modifier) {
        LoadingScreen(40.dp)
      }
  }
}
