/*
 * Renders the ticket purchase screen from its observed state, choosing an error screen with a
 * retry button, a loading screen, a server-exception screen, nothing for Initial, or the ticket
 * list. In the success case each ticket row reports count changes to a shared updater that
 * maintains totalAmount, and the footer with the buy action appears once that total is positive.
 * The purchase confirmation dialog, driven by showDialog and purchasedDialogText, is drawn above
 * the list inside the scrolling column.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.R
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.LoadingScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.navigation.Router

@Composable
fun BoxScope.BuyTicketContent(screenState: State<BuyTicketScreenState>,
                              contentPadding: PaddingValues,
                              model: ScratchViewModel,
                              totalAmount: MutableState<Double>,
                              showDialog: MutableState<Boolean>,
                              purchasedDialogText: MutableState<String>,
                              router: Router, context: Context,
                              screenEvent: MutableState<TicketEvent>,
                              bottomSheetState: MutableState<TicketBottomSheetState>) {
    // Each branch reads screenState.value, so any new state recomposes into the matching screen.
    when (val state = screenState.value) {
        is BuyTicketScreenState.Error -> {
            // A null message shows as an empty string, and the retry button hands the reload to
            // the view model through BuyTicketRefreshAction.
            ErrorScreen(message = state.message ?: "",
                buttonText = stringResource(R.string.error_retry),
                buttonAction = BuyTicketRefreshAction(model))
        }
        is BuyTicketScreenState.Initial -> {}
        is BuyTicketScreenState.Exception -> {
            ServerExceptionScreen()
        }
        is BuyTicketScreenState.Loading -> {
            LoadingScreen()
        }
        is BuyTicketScreenState.Success -> {
            // The vertical padding adds 16dp to the scaffold's top inset and applies that same sum
            // at the bottom as well.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        PaddingValues(
                            horizontal = 16.dp,
                            vertical = contentPadding.calculateTopPadding() + 16.dp
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AnimatedVisibility(visible = showDialog.value) {
                    // The dialog object is built and then invoked with the AnimatedVisibility
                    // scope as its argument.
                    BuyTicketPurchasedDialog(
                        purchasedDialogText = purchasedDialogText,
                        router = router,
                        showDialog = showDialog
                    )(this)
                }
                state.ticketList.forEach { ticket ->
                    val maxAmount = ticket.maxCount
                    // Keyed on state and totalAmount, the same updater is reused across
                    // recompositions and replaced only when a new Success state or total holder
                    // arrives.
                    val ticketCountChangeAction = remember(state, totalAmount) {
                        BuyTicketTotalUpdater(state, totalAmount)
                    }
                    // Each row gets its own MaxAlertAction, which toasts the max-count warning.
                    BuyTicketItem(
                        item = ticket,
                        maxStockCount = maxAmount,
                        updateCount = ticketCountChangeAction,
                        showMaxAlert = MaxAlertAction(context)
                    )
                }
                // With a total of 0.0, for example before any count is raised, the footer and its
                // buy button stay hidden.
                if (totalAmount.value > 0) {
                    FooterContainer(
                        totalPrice = totalAmount,
                        clickAddToBasket = BuyClickAction(
                            manager = LocalFocusManager.current,
                            state = state,
                            context = context,
                            screenEvent = screenEvent,
                            bottomSheetState = bottomSheetState
                        )
                    )
                }
            }
        }
    }
}
