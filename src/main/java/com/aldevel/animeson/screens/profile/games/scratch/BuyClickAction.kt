/*
 * Runs when the buy button is tapped: it clears focus, shows the max-alert toast if any ticket's
 * count exceeds its maxCount, and otherwise emits ShowBottomSheet with a sheet state holding only
 * the tickets whose count is above zero.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast

class BuyClickAction(private val manager: FocusManager,
                     private val state: BuyTicketScreenState,
                     private val context: Context,
                     private val screenEvent: MutableState<TicketEvent>,
                     private val bottomSheetState: MutableState<TicketBottomSheetState>) : () -> Unit {

    override fun invoke() {
        manager.clearFocus()
        // Assumes a Success state, since BuyTicketContent only builds this action in its Success
        // branch.
        val list = (state as BuyTicketScreenState.Success).ticketList
        val isAnyOverAmount = list.any{ it.ticketCount > it.maxCount }
        if (!isAnyOverAmount) {
            val filtered = list.filter { it.ticketCount > 0 }
            screenEvent.value = TicketEvent.ShowBottomSheet
            bottomSheetState.value = TicketBottomSheetState.BuyTicketBottomSheetState(filtered)
        } else
            context.toast(R.string.max_alert)
    }
}
