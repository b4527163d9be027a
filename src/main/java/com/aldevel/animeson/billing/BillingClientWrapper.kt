/*
 * Wraps one Play Billing client that reports purchase results back to this same object.
 * startBillingConnection must run first. When setup succeeds, it queries the owned subscriptions
 * and the premium product's details and publishes them into the purchases and productDetails
 * flows. Connection status goes to the caller's LiveData instead. Results of launchBillingFlow
 * arrive later in onPurchasesUpdated and replace the purchases list. terminateBillingConnection
 * ends the client.
 */
package com.aldevel.animeson.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Owns the Play Billing connection: once connected it loads the premium subscription and the
 * user's current purchases into flows.
 */
class BillingClientWrapper(context: Context) : PurchasesUpdatedListener {

    /**
     * The whole list is replaced on each successful result, never appended to; a failed query
     * leaves the previous list in place.
     */
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())
    /**
     * Stays null until a successful details query; an OK result with an empty list sets it to null
     * again through firstOrNull.
     */
    val productDetails = MutableStateFlow<ProductDetails?>(null)

    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun startBillingConnection(billingConnectionState: MutableLiveData<BillingStateWrapper>) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response code other than OK counts as not connected, and then neither query
                // runs.
                val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                // postValue is used because it may be called from any thread, unlike setValue.
                billingConnectionState.postValue(BillingStateWrapper(connected, billingResult.debugMessage))
                if (connected) {
                    queryPurchases()
                    queryProductDetails()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only the status is reported here; the flows keep their last values.
                billingConnectionState.postValue(BillingStateWrapper(false, "Billing service disconnected"))
            }
        })
    }

    private fun queryPurchases() {
        // Only subscriptions are queried, so one-time purchases never reach the purchases flow.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) purchases.value = purchaseList
        }
    }

    private fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PREMIUM_SUBSCRIPTION)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only one product is requested, so the first entry is the premium subscription,
                // or null when nothing came back.
                productDetails.value = productDetailsList.firstOrNull()
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        billingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase, or an OK with a null or empty list, leaves the current
        // purchases unchanged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            this.purchases.value = purchases
        }
    }

    fun terminateBillingConnection() {
        billingClient.endConnection()
    }

    companion object {
        const val PREMIUM_SUBSCRIPTION = "animeson_premium"
    }
}
