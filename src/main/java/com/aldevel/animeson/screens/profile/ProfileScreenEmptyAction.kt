/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.aldevel.animeson.screens.profile

private object ProfileScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
