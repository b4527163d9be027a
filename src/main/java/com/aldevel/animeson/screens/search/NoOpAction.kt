/*
 * Singleton no-argument callback that does nothing, for places that require an action.
 */
package com.aldevel.animeson.screens.search

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
