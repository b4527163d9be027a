/*
 * A no-argument callback that sets the shared popup state to true; repeated calls leave it true.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.runtime.MutableState

internal class ShowPopupClickAction(private val showPopupState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showPopupState.value = true
    }
}
