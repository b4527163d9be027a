/*
 * A no-argument callback that sends the router to the notification screen.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.navigation.Router

internal class OpenNotificationsAction(private val router: Router) : () -> Unit {
    override fun invoke() {
        router.goToNotificationScreen()
    }
}
