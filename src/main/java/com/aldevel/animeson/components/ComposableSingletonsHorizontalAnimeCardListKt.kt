/*
 * Keeps the placeholder card lambda as one shared instance, so every placeholder item reuses it.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$HorizontalAnimeCardListKt` {
  /**
   * Function4 puts the LazyItemScope receiver and the item index ahead of the Composer and the Int
   * flags.
   */
  internal val lambda_1: Function4<LazyItemScope, Int, Composer, Int, Unit> = composableLambdaInstance(1381402068, false, AnimeCardPlaceholder.content
  ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
}
