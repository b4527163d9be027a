/*
 * No-op plan callback, usable wherever a (String) -> Unit buy action is required.
 */
package com.aldevel.animeson.billing

internal object SubScreenTestLambda : (String) -> Unit {
    override fun invoke(plan: String) {}
}
