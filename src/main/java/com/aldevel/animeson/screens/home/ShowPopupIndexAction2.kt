/*
 * A callback that takes an index, ignores it, and sets the shared popup state to true, just like
 * its counterpart.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.runtime.MutableState

internal class ShowPopupIndexAction2(private val showPopupState: MutableState<Boolean>) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        showPopupState.value = true
    }
}
