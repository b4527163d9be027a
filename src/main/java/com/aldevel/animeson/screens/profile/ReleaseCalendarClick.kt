/*
 * A no-argument click callback that moves the router to the release calendar screen.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.navigation.Router

internal class ReleaseCalendarClick(
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        router.goToReleaseCalendarScreen()
    }
}
