package com.aldevel.animeson.billing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

import com.aldevel.animeson.components.InfoDialog
import com.aldevel.animeson.navigation.Router

import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * Dialog content for an animated destination; it shows a fixed confirmation message and its
 * confirm button routes to the profile screen.
 */
internal class PurchaseSuccessDialog(
    private val router: Router,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer?, p3: Int) {
        InfoDialog(
            title = "Purchased Successfully Completed <3",
            content = "Please reopen the application to activate the premium",
            onConfirm = {
                router.goToProfileScreen()
            }
        )
    }

}
