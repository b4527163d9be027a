/*
 * A no-argument click callback that moves the router to the language screen.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.navigation.Router

internal class LanguageClick(
    private val router: Router,
) : () -> Unit {
    override fun invoke() {
        router.goToLanguageScreen()
    }
}
