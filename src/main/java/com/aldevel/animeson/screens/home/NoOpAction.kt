/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.aldevel.animeson.screens.home

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
