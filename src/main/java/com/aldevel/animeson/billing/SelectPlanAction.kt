/*
 * Click handler for one plan card that stores its content as the selected plan and its index as
 * the selected row, keeping both states in step.
 */
package com.aldevel.animeson.billing

import androidx.compose.runtime.MutableState

import kotlin.Unit

internal class SelectPlanAction(
    private val item: PlanCard,
    private val index: Int,
    private val selectedPlan: MutableState<String>,
    private val selectedRow: MutableState<Int>,
) : Function0<Unit> {

    override fun invoke() {
        selectedPlan.value = item.content
        selectedRow.value = index
    }

}
