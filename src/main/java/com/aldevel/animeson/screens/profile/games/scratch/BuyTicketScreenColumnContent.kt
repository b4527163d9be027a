/*
 * Composable bottom sheet body, run inside a ColumnScope, for paying for scratch tickets. It reads
 * the shared bottomSheetState. In the buy state it shows the total from totalAmount and a pay
 * button. In the Initial state it draws nothing. Pressing the button runs BuyTicketBuyAction,
 * which writes a BuyTicket event into screenEvent for the screen to handle.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.screens.home.CustomButton

internal class BuyTicketScreenColumnContent(
    private val screenWidth: Int,
    private val bottomSheetState: androidx.compose.runtime.MutableState<TicketBottomSheetState>,
    private val screenEvent: androidx.compose.runtime.MutableState<TicketEvent>,
    private val totalAmount: androidx.compose.runtime.MutableState<Double>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // Reading bottomSheetState.value here means any change to the sheet state recomposes this
        // content.
        when (bottomSheetState.value) {
            is TicketBottomSheetState.BuyTicketBottomSheetState -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AnimesonTitleSmall(
                        text = stringResource(R.string.purchase_ticket, totalAmount.value.toString()),
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier
                    )

                    Spacer(Modifier.height(16.dp))

                    CustomButton(
                        text = stringResource(R.string.scratch_go_to_pay),
                        width = screenWidth.dp,
                        isButton = true,
                        icon = Icons.Default.CheckCircle,
                        onClick = remember(screenEvent, bottomSheetState) { BuyTicketBuyAction(bottomSheetState, screenEvent) }
                    )

                    Spacer(Modifier.height(16.dp))
                }
            }

            // The Initial state leaves the sheet body empty.
            TicketBottomSheetState.Initial -> {
            }
        }
    }
}
