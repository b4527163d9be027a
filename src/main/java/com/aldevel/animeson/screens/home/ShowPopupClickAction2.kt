/*
 * A no-argument callback that sets the shared popup state to true, the same as the click action.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.runtime.MutableState

internal class ShowPopupClickAction2(private val showPopupState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showPopupState.value = true
    }
}
