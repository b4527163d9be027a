package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.response.UserResponse

/**
 * Receives the saved user response, which is ignored; nothing is emitted.
 */
private suspend fun CommonViewModel.onNotificationUpdated(response: UserResponse) {
    // Nothing to do once the notification setting is saved.
}
