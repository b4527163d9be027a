/*
 * Toggles notifications by sending a patch with the current switch value to the common view model,
 * then flipping the local state.
 */
package com.aldevel.animeson.screens.profile

import androidx.compose.runtime.MutableState

import com.aldevel.animeson.data.request.UserNotificationPatchBody
import com.aldevel.animeson.screens.common.CommonViewModel

internal class ProfileScreenNotificationToggle(
    private val commonViewModel: CommonViewModel,
    private val isNotifOn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val userNot = UserNotificationPatchBody(isNotifOn.value)
        commonViewModel.updateNofitication(userNot)
        // The flip comes after the send: with isNotifOn true, the patch carries true and the state
        // ends false.
        isNotifOn.value = !isNotifOn.value
    }
}
