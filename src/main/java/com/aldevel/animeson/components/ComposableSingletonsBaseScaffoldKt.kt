/*
 * Keeps two shared composable lambda instances, one wrapping BlankContent and one wrapping
 * DeleteAllLabel. Each is built once under its own fixed group key.
 */
package com.aldevel.animeson.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$BaseScaffoldKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1976539117, false, BlankContent.content
  ) as Function2<Composer, Int, Unit>

  /**
   * Same untracked form as lambda_1, but under a different key so the two never share a group.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1944900099, false, DeleteAllLabel.content
  ) as Function2<Composer, Int, Unit>
}
