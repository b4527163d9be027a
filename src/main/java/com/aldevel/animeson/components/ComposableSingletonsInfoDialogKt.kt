/*
 * Holds two shared composable lambdas, DiscordLabel and SecondDiscordLabel. Both take a RowScope
 * receiver, and each is built once under its own fixed key.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsInfoDialogKt {
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1932120582, false, DiscordLabel.content
  ) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Separate key from lambda_1, so the two labels keep distinct groups even though their
   * signatures match.
   */
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1960606428, false, SecondDiscordLabel.content
  ) as Function3<RowScope, Composer, Int, Unit>
}
