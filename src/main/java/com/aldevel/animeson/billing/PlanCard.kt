package com.aldevel.animeson.billing

import androidx.annotation.DrawableRes

/**
 * A subscription plan row: its formatted price and the base plan id it buys.
 */
data class PlanCard(val price: String, val content: String = "")

/** A perk card: its image and caption. */
data class SubCardData(@DrawableRes val image: Int, val text: String)

/** Where the billing flow continues. */
enum class DestinationScreen { SUBSCRIPTIONS_OPTIONS_SCREEN, BASIC_PREPAID_PLAN_SCREEN }
