/*
 * Holds the popup flag and clears it through setShowPopup when called as a no-argument callback.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.runtime.MutableState

internal class HidePopupAction(
    private val showPopup: MutableState<Boolean>,
    ) : () -> Unit {
    override fun invoke() {
        setShowPopup(showPopup, false)
    }
}
