/*
 * Click handler that logs the currently selected plan under the "selected" tag, then passes that
 * same value to the buy callback.
 */
package com.aldevel.animeson.billing

import androidx.compose.runtime.MutableState

import kotlin.Unit

import timber.log.Timber

internal class BuyClickAction(
    private val buyAction: (String) -> Unit,
    private val selectedPlan: MutableState<String>,
) : Function0<Unit> {

    override fun invoke() {
        Timber.tag("selected").d(selectedPlan.value)
        buyAction(selectedPlan.value)
    }

}
