/*
 * Click handler that only forwards the click to the given refresh action, with no checks.
 */
package com.aldevel.animeson.screens.profile.games.wheel

private class WheelViewRefreshClick(private val refreshAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        refreshAction()
    }
}
