/*
 * Stores AnimesonScaffoldLogo.content once as a keyed composable lambda, so every use shares this
 * single instance.
 */
package com.aldevel.animeson.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAnimesonScaffoldKt {
  /**
   * The cast gives the lambda's runtime form, which takes the Composer and an Int of change flags.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-2071258226, false, AnimesonScaffoldLogo.content
  ) as Function2<Composer, Int, Unit>
}
