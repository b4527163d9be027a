/*
 * A callback that opens the see-all screen with a fixed title string for the recommendations.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.navigation.Router

internal class SeeAllRecoAction(private val router: Router) : () -> Unit {
    override fun invoke() {
        router.goToSeeAllScreen(title = "Animeson Reco")
    }
}
