/*
 * Connects the billing wrapper to screen state. The wrapper's connection starts in init with this
 * view model's LiveData. A coroutine in viewModelScope turns each non-null product details value
 * into a SubscriptionsOptionsScreen state, so state stays Initial until the product loads. Current
 * purchases come straight from the wrapper's flow and feed onBuyProductClicked, which hands them
 * to buy to build and launch the billing flow.
 */
package com.aldevel.animeson.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.screens.common.CommonUseCase
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Connects to Play Billing when created; the subscription options screen appears once the premium
 * product is loaded.
 */
@HiltViewModel
class BillingViewModel @Inject constructor(
    application: Application,
    private val commonUseCase: CommonUseCase,
) : AndroidViewModel(application) {

    val billingClient = BillingClientWrapper(application)
    val billingConnectionState = MutableLiveData<BillingStateWrapper>()
    /**
     * The same flow object as the wrapper's, typed as StateFlow so callers cannot write to it.
     */
    val currentPurchasesFlow: StateFlow<List<Purchase>> = billingClient.purchases

    private val _state = MutableStateFlow<BillingState>(BillingState.Initial)
    val state: StateFlow<BillingState> = _state

    init {
        billingClient.startBillingConnection(billingConnectionState)
        viewModelScope.launch {
            // filterNotNull skips the starting null; each later non-null value emits a new screen
            // state. Collection stops when viewModelScope is cancelled.
            billingClient.productDetails.filterNotNull().collect { productDetails ->
                _state.value = BillingState.SubscriptionsOptionsScreen(
                    productDetails, DestinationScreen.SUBSCRIPTIONS_OPTIONS_SCREEN
                )
            }
        }
    }

    /**
     * With one old purchase the new plan replaces it; without an offer token nothing starts.
     */
    fun buy(
        productDetails: ProductDetails,
        oldPurchases: List<Purchase>?,
        activity: Activity,
        subscriptionOfferToken: String?,
    ) {
        // Returns without any state change or error report.
        if (subscriptionOfferToken == null) return
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(subscriptionOfferToken)
            .build()
        val builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams))
        // With exactly one purchase, for example one active monthly plan, its token becomes the
        // old purchase token. With zero or two or more purchases, no update params are set and the
        // flow is a plain new purchase.
        if (oldPurchases?.size == 1) {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchases.first().purchaseToken)
                    .build()
            )
        }
        billingClient.launchBillingFlow(activity, builder.build())
    }

    fun onBuyProductClicked(activity: Activity, productDetails: ProductDetails, offerToken: String?) {
        // ifEmpty turns an empty list into null, so buy sees null when nothing is owned; either
        // way no update params are set.
        buy(productDetails, currentPurchasesFlow.value.ifEmpty { null }, activity, offerToken)
    }
}
