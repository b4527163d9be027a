/*
 * Holds one reusable composable that draws the app logo drawable at a fixed 35dp square. Its null
 * content description leaves it with no spoken label for accessibility.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R

internal object AnimesonScaffoldLogo {
  val content: @Composable (() -> Unit) = { Image(
      painter = painterResource(id = R.drawable.logo),
      contentDescription = null,
      modifier = Modifier.size(35.dp))
  }
}
