/*
 * One shared composable that draws nothing, used as BaseScaffold's default snackbar host.
 */
package com.aldevel.animeson.components

import androidx.compose.runtime.Composable

/**
 * Shared content that draws nothing, for slots that need a lambda but should stay blank.
 */
internal object BlankContent {
  val content: @Composable (() -> Unit) = {  }
}
