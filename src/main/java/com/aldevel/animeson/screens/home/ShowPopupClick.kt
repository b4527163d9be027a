/*
 * Ignores the clicked index and only sets the given flag to true, which requests the popup.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.runtime.MutableState

class ShowPopupClick constructor(private val showPopupState: MutableState<Boolean>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        showPopupState.value = true
    }
}
