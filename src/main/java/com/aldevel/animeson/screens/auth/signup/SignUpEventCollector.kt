/*
 * Turns screen events into UI effects on the signup screen: toasts, keyboard visibility, focus
 * changes, navigation and the error popup. As a FlowCollector, it receives each emitted event in
 * emit, one at a time and in order. Because emit suspends, a slow branch holds back the next
 * event. It shares the popup and error message state holders with ErrorPopupContent and
 * PopUpDismissHandler.
 */
package com.aldevel.animeson.screens.auth.signup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.auth.FocusedTextFieldKey
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel
import com.aldevel.animeson.screens.auth.ScreenEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SignUpEventCollector(
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val mailFocusRequester: FocusRequester,
    private val userNameFocusRequester: FocusRequester,
    private val passwordFocusRequester: FocusRequester,
    private val rePasswordFocusRequester: FocusRequester,
    private val viewModel: InputValidationAutoViewModel,
    private val router: Router,
    private val showPopUp: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            is ScreenEvent.ShowToast -> context.toast(value.messageId)
            is ScreenEvent.UpdateKeyboard -> {
                // With a null keyboard controller, both show and hide do nothing.
                if (value.show) keyboardController?.show() else keyboardController?.hide()
            }
            is ScreenEvent.ClearFocus -> focusManager.clearFocus()
            is ScreenEvent.RequestFocus -> {
                // Maps each field key to its own focus requester; any other key is ignored.
                when (value.textFieldKey) {
                    FocusedTextFieldKey.MAIL -> mailFocusRequester.requestFocus()
                    FocusedTextFieldKey.NAME -> userNameFocusRequester.requestFocus()
                    FocusedTextFieldKey.PASSWORD -> passwordFocusRequester.requestFocus()
                    FocusedTextFieldKey.RE_PASSWORD -> rePasswordFocusRequester.requestFocus()
                    else -> {}
                }
            }
            is ScreenEvent.MoveFocus -> focusManager.moveFocus(value.direction)
            is ScreenEvent.Done -> {
                // Starts a token fetch, then suspends for 1500 ms, so this collector takes no
                // further event until the delay ends.
                viewModel.getUserToken()
                delay(1500)
            }

            is ScreenEvent.Loading -> {}
            is ScreenEvent.SignupSuccess -> {
                // Hides the popup before navigating to the splash screen.
                showPopUp.value = false
                router.goToSplashScreen()
            }
            is ScreenEvent.TokenError -> {
                // The message is written before the popup is shown, so the popup reads the new
                // text when it appears.
                errorMessage.value = value.message
                showPopUp.value = true
            }
            is ScreenEvent.RegisterError -> {
                // Handled the same way as TokenError: the message is set first, then the popup is
                // shown.
                errorMessage.value = value.message
                showPopUp.value = true
            }
            else -> {}
        }
    }
}
