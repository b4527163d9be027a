// Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store.
// It connects, lists the subscription products of the data file stubs/billing/products.json (or the
// file named by the system property animeson.billing.products), and answers unpaid: no purchases,
// and every purchase flow ends without one. Only a test's own call (StandInPlayStore) adds a purchase
// or takes the connection down.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.io.File

/**
 * Calls back on the main thread like the real client, but reads products from a local JSON file
 * instead of Google Play.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object ProductType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 2
        const val ERROR = 6
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    private val main = Handler(Looper.getMainLooper())
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = StandInPlayStore.available
        val result = if (isReady) BillingResult(BillingResponseCode.OK, "")
        else BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Play Store is not available")
        main.post { listener.onBillingSetupFinished(result) }
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val wanted = params.productList.map { it.productId }
        val found = StandInPlayStore.products().filter { it.productId in wanted }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), found) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = StandInPlayStore.purchases.toList()
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), owned) }
    }

    /** No store UI can run here: the flow ends at once, unpaid. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The real client opens the Play Store purchase screen and reports the outcome; here the
        // listener always gets ERROR with null purchases, though the call returns OK.
        val result = BillingResult(BillingResponseCode.ERROR, "No Play Store here: nothing was bought")
        main.post { listener?.onPurchasesUpdated(result, null) }
        return BillingResult(BillingResponseCode.OK, "")
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

/** The stand-in store's state; only tests change it. */
object StandInPlayStore {
    var available = true
    val purchases = mutableListOf<Purchase>()

    fun addPurchaseForTest(purchaseToken: String, productId: String) {
        purchases += Purchase("{\"productId\":\"$productId\"}", purchaseToken, Purchase.PurchaseState.PURCHASED, true)
    }

    fun products(): List<ProductDetails> {
        val file = File(System.getProperty("animeson.billing.products") ?: "stubs/billing/products.json")
        if (!file.exists()) return emptyList()
        return Gson().fromJson(file.readText(), Array<ProductDetails>::class.java).toList()
    }
}
