/*
 * A no-argument click callback that moves the router to the harem screen.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.navigation.Router

internal class HaremClick(
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        router.goToHaremScreen()
    }
}
