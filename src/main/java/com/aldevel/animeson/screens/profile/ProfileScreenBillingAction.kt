/*
 * Click handler that, when invoked, sends the user to the billing screen through the router.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.navigation.Router

internal class ProfileScreenBillingAction(
    private val router: Router,
) : () -> Unit {
    override fun invoke() = router.goToBillingScreen()
}
