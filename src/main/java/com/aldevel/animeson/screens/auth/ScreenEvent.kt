/*
 * Sealed set of events a screen can receive, covering toasts, keyboard and focus control, loading,
 * signup success, and token or register errors carrying a code and message.
 */
package com.aldevel.animeson.screens.auth

import androidx.compose.ui.focus.FocusDirection

sealed class ScreenEvent {
    class ShowToast(val messageId: Int) : ScreenEvent()
    class UpdateKeyboard(val show: Boolean) : ScreenEvent()
    class RequestFocus(val textFieldKey: FocusedTextFieldKey) : ScreenEvent()
    object ClearFocus : ScreenEvent()
    object Done : ScreenEvent()
    /**
     * With no argument, focus moves down.
     */
    class MoveFocus(val direction: FocusDirection = FocusDirection.Down) : ScreenEvent()
    object Loading : ScreenEvent()
    object SignupSuccess : ScreenEvent()
    /**
     * The two error events are data classes and compare by code and message, while the other
     * classes compare by identity.
     */
    data class TokenError(val code: Int, val message: String) : ScreenEvent()
    data class RegisterError(val code: Int, val message: String) : ScreenEvent()
}
