/*
 * Draws the confirm button for the subscription list. It is a check-icon button as wide as the
 * screen. Its label is the upgrade string when hasPlan is true and the continue string otherwise.
 * Its click handler is a BuyClickAction built from the buy callback and the shared selected plan,
 * so purchasing goes through that callback.
 */
package com.aldevel.animeson.billing

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.screens.home.CustomButton

internal class SubScreenItemContent(
    private val hasPlan: Boolean,
    private val selectedPlan: MutableState<String>,
    private val buyAction: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CustomButton(
            modifier =
                Modifier
                    .padding(vertical = 24.dp)
                    .height(60.dp),
            onClick =
                remember(selectedPlan, buyAction) {
                    BuyClickAction(buyAction = buyAction, selectedPlan = selectedPlan)
                },
            icon = Icons.Filled.Check,
            text =
                if (hasPlan) {
                    stringResource(R.string.upgrade)
                } else {
                    stringResource(R.string.continue_text)
                },
            width = LocalConfiguration.current.screenWidthDp.dp,
        )
    }
}
