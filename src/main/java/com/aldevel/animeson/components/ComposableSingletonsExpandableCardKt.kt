/*
 * Keeps ExpandableCardArrow.content as one shared composable lambda instance, created once under a
 * fixed key.
 */
package com.aldevel.animeson.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ExpandableCardKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-770100780, false, ExpandableCardArrow.content
  ) as Function2<Composer, Int, Unit>
}
