/*
 * Renders the card at index i of a lazy list of plans. The card shows that plan's price and is
 * highlighted when i equals the shared selectedRow value. Its click action is a SelectPlanAction
 * built from the item, the index and both shared state holders.
 */
package com.aldevel.animeson.billing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ItemsIndexedCardContent(
    private val items: List<PlanCard>,
    private val modifierSubPlan: Modifier,
    private val selectedPlan: MutableState<String>,
    private val selectedRow: MutableState<Int>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        SubPlanCard(
            modifier = modifierSubPlan,
            planPrice = items[i].price,
            isClicked = selectedRow.value == i,
            clickAction =
                remember(selectedPlan, items[i], selectedRow, i) {
                    SelectPlanAction(
                        item = items[i],
                        index = i,
                        selectedPlan = selectedPlan,
                        selectedRow = selectedRow,
                    )
                },
        )
    }
}
