/*
 * Takes a selected offer token and starts a subscription purchase through the billing view model,
 * using the options screen's product details, the current purchases and the activity found from
 * the context.
 */
package com.aldevel.animeson.billing

import android.content.Context

import androidx.compose.runtime.State

import com.aldevel.animeson.extansions.findActivity
import com.android.billingclient.api.Purchase

import kotlin.Unit

internal class BuyPlanAction(
    private val safeScreen: BillingState,
    private val billingViewModel: BillingViewModel,
    private val context: Context,
    private val currentPurchases: State<List<Purchase>>,
) : (String) -> Unit {

    override fun invoke(selectedPlan: String) {
        // The screen state must be SubscriptionsOptionsScreen when this runs, or the cast throws.
        val productDetails =
            (safeScreen as BillingState.SubscriptionsOptionsScreen).productDetails
        if (productDetails != null) {
            billingViewModel.buy(
                productDetails = productDetails,
                oldPurchases = currentPurchases.value.ifEmpty {
                    null
                },
                activity = context.findActivity(),
                subscriptionOfferToken = selectedPlan,
            )
        }
    }

}
