/*
 * Closed set of billing UI states: a data-free Initial, an error carrying its message, and two
 * screens that each carry a DestinationScreen.
 */
package com.aldevel.animeson.billing

import com.android.billingclient.api.ProductDetails

sealed class BillingState {
    object Initial : BillingState()

    data class Error(
        val errorMessage: String,
    ) : BillingState()

    /**
     * productDetails is nullable, so this screen can exist before product data is available.
     */
    data class SubscriptionsOptionsScreen(
        val productDetails: ProductDetails?,
        val destinationScreen: DestinationScreen,
    ) : BillingState()

    data class BasicPrePaidScreen(
        val destinationScreen: DestinationScreen,
    ) : BillingState()
}
