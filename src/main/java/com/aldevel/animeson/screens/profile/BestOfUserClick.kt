/*
 * A no-argument click callback that sends the router to the best-of-user screen.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.navigation.Router

internal class BestOfUserClick(
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        router.goToBestOfUserScreen()
    }
}
