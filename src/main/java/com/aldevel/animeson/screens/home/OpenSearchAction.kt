/*
 * A no-argument callback that sends the router to the search screen.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.navigation.Router

internal class OpenSearchAction(private val router: Router) : () -> Unit {
    override fun invoke() {
        router.goToSearchScreen()
    }
}
