/*
 * Shared no-op callback for places that require an action value.
 */
package com.aldevel.animeson.screens.profile.games.scratch

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
