/*
 * Caches three composable lambdas for the unavailable-feature popup: two close labels and the
 * message text. Each is created once and reused.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFunctionalityNotAvailablePopupKt {
  /**
   * Function3 because PopupCloseLabel.content runs with a RowScope receiver.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-365623995, false, PopupCloseLabel.content
  ) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Only two parameters here: PopupUnavailableText.content has no receiver, so just the Composer
   * and the Int flags.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-582847555, false, PopupUnavailableText.content
  ) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(317904325, false, PopupSecondCloseLabel.content
  ) as Function3<RowScope, Composer, Int, Unit>
}
