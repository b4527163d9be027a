/*
 * Builds the subscription purchase screen in Compose. BillingScreen waits for a live billing
 * connection, turns the view model's product details into plan cards and hands them to SubScreen.
 * SubScreen renders feature cards, selectable plan rows and a buy button. Tapping a row stores
 * that plan's base plan id, and the buy button passes the id back up, where BillingScreen finds
 * the matching offer token and starts the purchase through the view model. Whether the user
 * already has a plan comes from the current purchases flow; it switches the texts, disables buying
 * and shows the success dialog.
 */
package com.aldevel.animeson.billing

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.extansions.BackHandler
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.common.CommonViewModel
import com.aldevel.animeson.util.BaseLaunchedEffect
import com.aldevel.animeson.util.Constants
import kotlin.text.contains
import timber.log.Timber

/**
 * Stateless toward its caller apart from the plan list: selection, colors and card sizes are
 * remembered locally, and the only output is buyAction, which receives the content of the plan row
 * tapped last.
 */
@Composable
fun SubScreen(
    modifier: Modifier,
    modifierSubPlan: Modifier,
    planList: MutableList<PlanCard>,
    hasPlan: Boolean,
    buyAction: (String) -> Unit,
) {
    Column(
        modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Holds a background color that ItemsIndexedContent receives; it is remembered so the same
        // state object survives recomposition.
        val cardBgColor = remember { mutableStateOf(Color.Transparent) }
        // Compose state that mirrors colorList.size. colorList itself is a plain list, so
        // appending to it triggers no redraw, while writing this counter does.
        var listSize by remember { mutableStateOf(0) }
        var isPlanSelected by remember { mutableStateOf(false) }
        // Index of the highlighted plan row; -1 matches no index, so no row is highlighted until
        // the first tap.
        var selectedRow by remember { mutableStateOf(-1) }
        // Receives planList[index].content on a tap, which BillingScreen fills with the base plan
        // id. buyAction gets whatever value is held when the button is pressed.
        var selectedPlan by remember { mutableStateOf("") }
        // Remembered, so colors gathered in the effect below persist across recompositions. Colors
        // are appended in the order their callbacks arrive.
        val colorList = remember {
            mutableListOf<Color>()
        }
        // Not remembered, so it is rebuilt on every recomposition. The effect below runs only
        // once, on the list built in the first composition.
        val imageList = mutableListOf(
            SubCardData(
                R.drawable.zero,
                "Reklamsız\nİzle"
            ),
            SubCardData(
                R.drawable.asuka,
                "Hentai İçeriklere\nEriş"
            ),
            SubCardData(
                R.drawable.tiage,
                "Videoları\nKırp"
            ),
            SubCardData(
                R.drawable.konosuba,
                "Ücretsiz\nJetonlar"
            ),
        )
        val context = LocalContext.current
        // Keyed on Unit, so it runs once when SubScreen enters composition. Each of the four
        // drawables gets one calcDominantColor call, and each callback appends its color and bumps
        // listSize.
        LaunchedEffect(Unit) {
            imageList.forEach {
                // getDrawable(int) on Resources is the deprecated overload without a theme
                // argument.
                Constants.calcDominantColor(context.resources.getDrawable(it.image)) { color ->
                    colorList.add(color)
                    listSize = colorList.size
                }
            }
        }

        AnimesonTitle(
            text = if (hasPlan) {
                stringResource(R.string.great_sub)
            } else {
                stringResource(R.string.unlock_access)
            },
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        Text(
            text = if (hasPlan) {
                stringResource(R.string.animeson_love_you)
            } else {
                "to your Free Watch Plan"
            },
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        LazyRow() {
            // Cards are shown only once a dominant color exists for every image
            if (listSize == 4) {
                // Example: after all four callbacks have run, listSize is 4 and colorList holds
                // four colors, one for each item index 0 to 3 passed to ItemsIndexedContent.
                itemsIndexed(imageList) { index, _ ->
                    ItemsIndexedContent(imageList, colorList, cardBgColor)(this, index)
                }
            }
        }
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        LazyColumn() {
            // Each row compares its own index with selectedRow, so exactly one row shows the
            // border and check icon after a tap. The tap records the index and that plan's content
            // together.
            itemsIndexed(planList) { index, plan ->
                SubPlanCard(
                    planPrice = plan.price,
                    modifier = modifierSubPlan,
                    isClicked = selectedRow == index,
                    clickAction = {
                        selectedRow = index
                        selectedPlan = planList[index].content
                    }
                )
            }
            // Button, legal text and links share one lazy item so they scroll below the plan rows
            // as a block.
            item {
                Button(
                    onClick = {
                        if (!hasPlan) {
                            // With an active plan the button keeps its label but does nothing.
                            buyAction(selectedPlan)
                        }
                    },
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(56.dp)
                ) {
                    Text(
                        text = if (hasPlan) {
                            stringResource(R.string.animeson_premium)
                        } else {
                            stringResource(
                                R.string.subscribe
                            )
                        }
                    )
                }
                Spacer(modifier = Modifier.padding(vertical = 8.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = if (hasPlan) {
                        stringResource(R.string.what_you_wanna_do)
                    } else {
                        stringResource(R.string.agreement)
                    },
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.padding(vertical = 8.dp))
                Row(
                    Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Subscribers see two links; everyone else sees restore and help, then a dot
                    // separator, then terms.
                    if (hasPlan) {
                        AnimesonTitleSmall(
                            text = stringResource(id = R.string.manageSub),
                            color = MaterialTheme.colorScheme.primary,
                            isClickable = true,
                            clickAction = {

                            },
                        )
                        Spacer(modifier = Modifier.padding(horizontal = 16.dp))
                        AnimesonTitleSmall(
                            text = stringResource(id = R.string.support_animeson),
                            color = MaterialTheme.colorScheme.primary,
                            isClickable = true,
                            clickAction = {

                            },
                        )
                    } else {
                        AnimesonTitleSmall(
                            text = stringResource(id = R.string.restore),
                            color = MaterialTheme.colorScheme.primary,
                            isClickable = true,
                            clickAction = {

                            },
                        )
                        Spacer(modifier = Modifier.padding(horizontal = 24.dp))
                        AnimesonTitleSmall(
                            text = stringResource(id = R.string.help_support),
                            color = MaterialTheme.colorScheme.primary,
                            isClickable = true,
                            clickAction = {

                            },
                        )
                        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                        AnimesonTitleSmall(
                            text = "•",
                            color = MaterialTheme.colorScheme.secondary,
                            isClickable = false,
                        )
                        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                        AnimesonTitleSmall(
                            text = stringResource(id = R.string.terms),
                            color = MaterialTheme.colorScheme.primary,
                            isClickable = true,
                            clickAction = {

                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SubPlanCard(
    modifier: Modifier,
    planPrice: String,
    isClicked: Boolean,
    clickAction: () -> Unit,
) {
    // Width is the full screen width in dp, and 16 dp of horizontal padding sits outside the
    // border, so the outline is inset on both sides.
    Row(
        modifier
            .width(LocalConfiguration.current.screenWidthDp.dp)
            .padding(
                horizontal = 16.dp
            )
            .border(
                if (isClicked) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else BorderStroke(
                    0.dp, Color.Transparent
                ), shape = RoundedCornerShape(10.dp)
            )
            .clickable {
                clickAction()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its 8 dp side paddings appear only when selected, which shifts the title
        // and price to the right.
        if (isClicked) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp)
            )
        }
        Column(
            Modifier
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Plan type is derived from the price text
                AnimesonTitle(
                    text = if (planPrice.contains("164")) {
                        // Any price text without that substring is labelled monthly.
                        stringResource(R.string.yearly)
                    } else {
                        stringResource(id = R.string.monthly)
                    },
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.padding(start = 8.dp)
                )
                AnimesonTitleSmall(
                    text = planPrice,
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
        }
    }
}

/**
 * Entry composable for the purchase flow. It resolves both view models through Hilt, observes
 * screen state, purchases and connection state, and draws either the subscription UI or an error
 * screen.
 */
@Composable
fun BillingScreen(
    router: Router,
) {
    val billingViewModel: BillingViewModel = hiltViewModel()
    val commonViewModel: CommonViewModel = hiltViewModel()
    val context = LocalContext.current
    // Flips to true once at least one plan has been gathered; until then the scaffold content
    // stays empty.
    var isProductsSet by remember { mutableStateOf(false) }
    var isFlagSet by remember { mutableStateOf(false) }

    val screenState by billingViewModel.state.collectAsStateWithLifecycle()
    // Starts as an empty list, so hasPlan is false until the purchases flow emits.
    val currentPurchases by billingViewModel.currentPurchasesFlow.collectAsStateWithLifecycle(listOf())

    // Plain remembered list filled by the effect below. It is not Compose state, so only
    // isProductsSet signals that it has content.
    val retrievedPlans = remember { mutableListOf<PlanCard>() }

    // Both exit paths, system back here and the toolbar arrow below, terminate the billing
    // connection and navigate back.
    BackHandler {
        billingViewModel.billingClient.terminateBillingConnection()
        router.goBack()
    }

    // observeAsState without an initial value yields null before the first LiveData emission. A
    // null state fails the check below and shows the error screen.
    val connectionState by billingViewModel.billingConnectionState.observeAsState()
    if (connectionState?.connectionStatus == true) {

        when (val safeScreen = screenState) {
            is BillingState.SubscriptionsOptionsScreen -> {

                // Runs once per entry into this branch. It adds one PlanCard per pricing phase of
                // every offer, so an offer with two phases yields two cards sharing one base plan
                // id.
                BaseLaunchedEffect(key = Unit) {
                    safeScreen.productDetails?.let { product ->
                        product.subscriptionOfferDetails?.forEachIndexed { index, subscriptionOfferDetail ->
                            subscriptionOfferDetail.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                                Timber.tag("BillingClient").i("${pricingPhase.formattedPrice} ${subscriptionOfferDetail.basePlanId}")
                                retrievedPlans.add(
                                    PlanCard(
                                        pricingPhase.formattedPrice,
                                        subscriptionOfferDetail.basePlanId
                                    )
                                )
                            }

                        }
                    }
                }

                // Keyed on the list size as read during composition. It sets the flag once the
                // list is seen non-empty, and nothing here sets it back to false.
                BaseLaunchedEffect(key = retrievedPlans.size) {
                    if (retrievedPlans.isNotEmpty()) {
                        isProductsSet = true
                    }
                }

                BaseScaffold(
                    modifier = Modifier,
                    navigationIcon = Icons.Default.ArrowBack,
                    onBackClick = {
                        router.goBack()
                        billingViewModel.billingClient.terminateBillingConnection()
                    },
                    content = { padding ->
                        if (isProductsSet) {
                            // When a purchase shows up, the success dialog asks to reopen the app.
                            AnimatedVisibility(visible = currentPurchases.isNotEmpty()) {
                                // PurchaseSuccessDialog returns a function that is invoked with
                                // the AnimatedVisibility scope.
                                PurchaseSuccessDialog(router)(this)
                            }
                            // Receives the top inset from the scaffold padding only; the other
                            // sides are not applied.
                            SubScreen(
                                modifier = Modifier.padding(
                                    top = padding.calculateTopPadding(),
                                ),
                                modifierSubPlan = Modifier,
                                planList = retrievedPlans,
                                hasPlan = currentPurchases.isNotEmpty()
                            ) { selectedPlanId ->
                                safeScreen.productDetails?.let { product ->
                                    val offerToken = product.subscriptionOfferDetails?.firstOrNull { offerDetails ->
                                        offerDetails.basePlanId == selectedPlanId
                                    }?.offerToken
                                    // The offer token is the one from the first offer whose
                                    // basePlanId equals the selected id, or null if none matches.
                                    // The `as Activity` cast requires the composition's context to
                                    // be an Activity and throws otherwise.
                                    billingViewModel.onBuyProductClicked(
                                        activity = context as Activity,
                                        productDetails = product,
                                        offerToken = offerToken
                                    )
                                }
                            }
                        }
                    }
                )


            }

            is BillingState.BasicPrePaidScreen -> {

            }

            else -> Unit
        }

    } else {
        // Falls back to an empty message when the state is null or carries no message.
        ErrorScreen(
            message = connectionState?.message ?: "",
            buttonText = stringResource(R.string.go_back)
        ) {
            router.goBack()
        }
    }

}

/**
 * Preview of the non-subscribed layout with one plan row and a no-op buy action. The feature cards
 * appear only if all four color callbacks complete.
 */
@Composable
@Preview
fun SubScreenTest() {
    SubScreen(
        modifier = Modifier,
        modifierSubPlan = Modifier,
        planList = mutableListOf(
            PlanCard("Test")
        ),
        hasPlan = false,
        buyAction = {}
    )
}
