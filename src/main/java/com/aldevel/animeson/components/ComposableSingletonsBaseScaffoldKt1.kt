package com.aldevel.animeson.components

import androidx.compose.runtime.Composable

/**
 * Shared content that draws nothing, for slots that need a lambda but should stay blank.
 */
internal object ComposableSingletonsBaseScaffoldKt1 {
  val lambda1: @Composable (() -> Unit) = {  }
}
