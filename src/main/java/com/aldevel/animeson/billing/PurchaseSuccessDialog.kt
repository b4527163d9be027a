/*
 * Shows an information dialog confirming a finished purchase and asking the user to reopen the
 * app; dismissing it sends the router to the profile screen.
 */
package com.aldevel.animeson.billing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.aldevel.animeson.components.InfoDialog
import com.aldevel.animeson.navigation.Router


internal class PurchaseSuccessDialog(
    private val router: Router,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        InfoDialog(
            title = "Purchased Successfully Completed <3",
            desc = "Please reopen the application to activate the premium",
            onDismiss = {
                router.goToProfileScreen()
            }
        )
    }

}
