/*
 * Caches the dialog's close icon and cancel label as single composable lambda instances, each
 * built once under a fixed key.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$DialogScreenKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1464616573, false, DialogCloseIcon.content
  ) as Function2<Composer, Int, Unit>

  /**
   * Typed as Function3 because DialogCancelLabel.content has a RowScope receiver, which comes
   * before the Composer and the Int flags.
   */
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-178009648, false, DialogCancelLabel.content
  ) as Function3<RowScope, Composer, Int, Unit>
}
