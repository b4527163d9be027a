/*
 * Pairs a connection flag with a nullable message that defaults to empty.
 */
package com.aldevel.animeson.billing

data class BillingStateWrapper(
    val connectionStatus: Boolean,
    val message: String? = "",
)
