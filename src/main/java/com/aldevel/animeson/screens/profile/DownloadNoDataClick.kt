/*
 * A no-argument click callback that asks the router for the no-data download screen.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.navigation.Router

internal class DownloadNoDataClick(
    private val router: Router
) : () -> Unit {
    override fun invoke() {
        router.goToDownloadScreenNoData("test", "")
    }
}
