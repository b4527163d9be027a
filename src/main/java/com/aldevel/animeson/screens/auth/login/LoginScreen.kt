/*
 * Renders the login form and connects it to the shared InputValidationAutoViewModel. Field text
 * and validity come from the view model's state flows, and each keystroke, focus change and IME
 * action is passed back to it. Focus, keyboard, toast, navigation and error results return as
 * one-shot ScreenEvent values, which a single effect collects while the screen is at least
 * STARTED. Three local states (popup visibility, error text and a button latch) tie the login tap
 * to the error popup, so one login request runs at a time until the user dismisses an error or
 * leaves the screen.
 */
package com.aldevel.animeson.screens.auth.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.ErrorPopup
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.auth.CustomTextField
import com.aldevel.animeson.screens.auth.FocusedTextFieldKey
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel
import com.aldevel.animeson.screens.auth.ScreenEvent

@Composable
fun LoginScreen(router: Router) {
    val autoViewModel: InputValidationAutoViewModel = hiltViewModel()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // These are held with remember, not rememberSaveable, so they survive recomposition but reset
    // to their initial values on a configuration change.
    var showPopUp = remember { mutableStateOf(false) }
    // This acts as a latch. The login tap sets it false, and only dismissing the error popup sets
    // it true again, so a second tap cannot start another request while one is pending.
    var enabledButton = remember { mutableStateOf(true) }
    var errorMessage = remember {
        mutableStateOf("")
    }

    // The lifecycle-bound wrapper is remembered against the events flow and the lifecycle owner,
    // so recomposition does not create a new flow. Events are delivered only while the lifecycle
    // is at least STARTED.
    val eventsFlow = remember(
        autoViewModel.events,
        lifecycle
    ) {
        autoViewModel.events.flowWithLifecycle(
            lifecycle = lifecycle.lifecycle, minActiveState = Lifecycle.State.STARTED
        )
    }

    // collectAsStateWithLifecycle turns each flow into Compose State. Reading .value below makes
    // the screen recompose whenever the view model emits a new value.
    val userName = autoViewModel.userName.collectAsStateWithLifecycle()
    val password = autoViewModel.password.collectAsStateWithLifecycle()
    val rePassword = autoViewModel.rePassword.collectAsStateWithLifecycle()
    val areInputsValid = autoViewModel.areInputsValid.collectAsStateWithLifecycle()
    val areInputsValidLogin = autoViewModel.areInputsValidLogin.collectAsStateWithLifecycle()

    val passwordFocusRequester = remember { FocusRequester() }
    val rePasswordFocusRequester = remember { FocusRequester() }
    val nameFocusRequester = remember { FocusRequester() }

    // With Unit as the key, this coroutine starts once when the screen enters composition. It is
    // cancelled when the screen leaves, and the events are processed one at a time, in order.
    LaunchedEffect(key1 = Unit) {
        eventsFlow.collect { event ->
            when (event) {
                is ScreenEvent.ShowToast -> context.toast(event.messageId)
                is ScreenEvent.UpdateKeyboard -> if (event.show) keyboardController?.show()
                else keyboardController?.hide()
                is ScreenEvent.ClearFocus -> focusManager.clearFocus()
                is ScreenEvent.RequestFocus -> when (event.textFieldKey) {
                    // Each key maps to the FocusRequester attached through Modifier.focusRequester
                    // to the matching field. That lets the view model move the cursor without
                    // holding any UI references.
                    FocusedTextFieldKey.PASSWORD -> passwordFocusRequester.requestFocus()
                    FocusedTextFieldKey.NAME -> nameFocusRequester.requestFocus()
                    FocusedTextFieldKey.RE_PASSWORD -> rePasswordFocusRequester.requestFocus()
                    else -> {

                    }
                }
                is ScreenEvent.MoveFocus -> focusManager.moveFocus(event.direction)
                ScreenEvent.Done -> {}
                ScreenEvent.Loading -> {}
                // The popup is closed before navigating so it is not left visible. enabledButton
                // stays false, which is harmless because the screen is being left.
                ScreenEvent.SignupSuccess -> {
                    showPopUp.value = false
                    router.goToSplashScreen()
                }
                is ScreenEvent.RegisterError ->{
                }
                is ScreenEvent.TokenError ->{

                    // A 401 code gets a fixed message. Any other code uses the server message, or
                    // an empty string when that message is null. For example, TokenError(code =
                    // 500, message = null) shows the popup with empty text.
                    errorMessage.value = when(event.code ){
                        401 -> "Şifre veya isim hatalı!"
                        else ->event.message ?: ""
                    }
                    // The button stays disabled at this point. Only the popup's onDismiss sets
                    // enabledButton back to true.
                    showPopUp.value = true

                }
            }
        }
    }

    // The back arrow delegates to the router. Only the scaffold's top inset is applied, so content
    // can extend to the bottom edge.
    BaseScaffold(
        modifier = Modifier,
        navigationIcon = Icons.Default.ArrowBack,
        onBackClick = { router.goBack() }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image has a null content description, so accessibility services treat it as
                // decorative.
                Image(
                    modifier = Modifier.size(180.dp),
                    painter = painterResource(R.drawable.login_mask),
                    contentDescription = null,

                    )
                Text(
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 36.sp),
                    color = MaterialTheme.colorScheme.secondary,
                    text = "ひさしぶり!",
                    modifier = Modifier.padding(end = 0.dp)
                )
            }


            Spacer(modifier = Modifier.height(8.dp))

            // Focus changes on this field are reported under the NAME key so the view model can
            // track which field is active. The IME Next action goes to onUserNameImeActionClick,
            // which can answer with a focus event.
            CustomTextField(
                modifier = Modifier
                    .focusRequester(nameFocusRequester)
                    .onFocusChanged {
                        autoViewModel.onTextFieldFocusChanged(
                            FocusedTextFieldKey.NAME,
                            it.isFocused
                        )
                    },
                inputWrapper = userName.value,
                labelResId = R.string.user_name,
                keyboardOptions = remember {
                    KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                },
                onValueChange = autoViewModel::onUserNameEntered,
                onImeKeyAction = autoViewModel::onUserNameImeActionClick
            )

            // The popup sits inside the column between the two fields, so showing it pushes the
            // fields below it down with an animation. Its dismiss handler closes the popup and
            // releases the button latch in a single step.
            AnimatedVisibility(visible = showPopUp.value) {
                ErrorPopup(
                    desc = errorMessage.value,
                    onDismiss = {
                        showPopUp.value = false
                        enabledButton.value = true
                    }
                )
            }


            Spacer(modifier = Modifier.height(16.dp))

            // This field is masked by PasswordVisualTransformation and reports focus under the
            // PASSWORD key. Its IME Next action calls onNameImeActionClick.
            CustomTextField(
                modifier = Modifier
                    .focusRequester(passwordFocusRequester)
                    .onFocusChanged {
                        autoViewModel.onTextFieldFocusChanged(
                            FocusedTextFieldKey.PASSWORD,
                            it.isFocused
                        )
                    },

                inputWrapper = password.value,
                labelResId = R.string.password,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = remember {
                    KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    )
                },

                onValueChange = autoViewModel::onPasswordEntered,
                onImeKeyAction = autoViewModel::onNameImeActionClick
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The button is enabled only when the view model reports valid login inputs and the
            // latch is open. The tap closes the latch before starting the login, so a fast double
            // tap cannot fire onLoginProcessStart twice.
            Button(
                onClick = {
                    enabledButton.value = false
                    autoViewModel.onLoginProcessStart()
                }, modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                enabled = areInputsValidLogin.value && enabledButton.value,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colorScheme.primary)
            ) {
                Text(
                    text = "GİRİŞ",
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 20.sp)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // After the fixed spacers, the leftover height is split 2:1 between this spacer and
            // the row below. With 300dp left over, the spacer takes 200dp and the row 100dp, with
            // its text aligned to the top.
            Spacer(modifier = Modifier.weight(2f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                Text(
                    style = MaterialTheme.typography.bodyMedium,
                    text = stringResource(R.string.dont_have_account),
                    color = MaterialTheme.colorScheme.secondary
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    style = MaterialTheme.typography.bodyMedium,
                    text = stringResource(R.string.create),
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.clickable {
                        // This is the only route from this screen to sign-up. Going back is
                        // handled separately by the scaffold's back arrow.
                        router.goToSignUpScreen()
                    }
                )
            }

        }
    }


}
