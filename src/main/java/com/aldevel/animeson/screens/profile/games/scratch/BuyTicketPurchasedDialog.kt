/*
 * Composable content for an animated-visibility slot that shows a purchase confirmation dialog.
 * Its body combines the shared purchasedDialogText with a fixed follow-up prompt. Dismissing it
 * runs BuyTicketGoToTicketsAction, which navigates to the ticket screen and clears showDialog.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.aldevel.animeson.R
import com.aldevel.animeson.components.InfoDialog
import com.aldevel.animeson.navigation.Router

internal class BuyTicketPurchasedDialog(
    private val router: Router,
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val purchasedDialogText: androidx.compose.runtime.MutableState<String>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) = with(animatedVisibilityScope) {
        InfoDialog(
            title = "",
            desc = "${purchasedDialogText.value}\nKazımaya başlamak ister misin?",
            buttonText = stringResource(R.string.go_my_ticket),
            onDismiss = BuyTicketGoToTicketsAction(router, showDialog),
        )
    }
}
