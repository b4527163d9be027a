/*
 * Caches the try-again and help labels shown on the server error screen. Both are RowScope
 * composables, and each is stored once under a fixed key.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsServerExceptionScreenKt {
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-554738906, false, TryAgainLabel.content
  ) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Its key differs from lambda_1's, so HelpLabel gets its own group beside TryAgainLabel.
   */
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-757178673, false, HelpLabel.content
  ) as Function3<RowScope, Composer, Int, Unit>
}
