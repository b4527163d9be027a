/*
 * Builds the registration screen: four input fields, a register button, an error pop-up, two
 * document links and a way to the login screen. Field values come from StateFlows on
 * InputValidationAutoViewModel. Each field sends its text changes, focus changes and IME actions
 * to small handler objects that are given the view model. One-off events from viewModel.events are
 * collected by SignUpEventCollector, and only while the lifecycle is at least STARTED; it is
 * handed the focus requesters, the router and the pop-up state. The button, RegisterClickHandler
 * and ErrorPopupContent all share the enabledButton state holder.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.auth.CustomTextField
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel
import com.aldevel.animeson.ui.theme.Malachite

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignUpScreen(router: Router) {

    // Owned here and passed as a MutableState to RegisterClickHandler, so the handler can write it
    // without taking a callback.
    val showLoading = remember { mutableStateOf(false) }
    // Drives the AnimatedVisibility below. The same holder goes to SignUpEventCollector and
    // ErrorPopupContent, so both work on one value.
    val showPopUp = remember { mutableStateOf(false) }
    // Starts true, so the button is enabled as soon as isInputsValid is true.
    val enabledButton = remember { mutableStateOf(true) }
    // Starts empty and is shared by SignUpEventCollector and ErrorPopupContent.
    val errorMesage =  remember { mutableStateOf("")}
    val viewModel: InputValidationAutoViewModel = hiltViewModel()
    viewModel.signUpState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val lifeCycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val termsText = "By clicking Register, you`re accepting the Terms of Use"
    // indexOf returns the first match, which is 43 here. The end is 43 + 12 = 55, the full text
    // length, so the link span runs to the end. If the sentence stopped containing "Terms",
    // indexOf would return -1 and both style ranges would start from -1.
    val termsTextStartIndex = termsText.indexOf("Terms")
    val termsTextEndIndex = termsTextStartIndex + "Terms of Use".length
    val annotatedStringLastState = buildAnnotatedString {
        append(termsText)
        addStyle(
            SpanStyle(
                color = Malachite, textDecoration = TextDecoration.Underline
            ), termsTextStartIndex, termsTextEndIndex
        )
        // Covers 0 until 43, the plain part before the link. It meets the underlined span at 43
        // without overlapping it.
        addStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.secondary
            ), 0, termsTextStartIndex
        )
        // The "URL" tag is the key that TermsLinkClickHandler has to look up in the clicked
        // offset's annotations. Renaming it on only one side leaves the link dead.
        addStringAnnotation(
            "URL",
            "https://app-site.example/assets/img/TermsofUse.docx",
            termsTextStartIndex,
            termsTextEndIndex
        )
    }

    val userLicence = "User Policy."
    // The trailing period is left without the link style
    val annotatedStringLastStateUserLicence = buildAnnotatedString {
        append(userLicence)
        addStyle(
            SpanStyle(
                color = Malachite, textDecoration = TextDecoration.Underline
            ), 0, userLicence.length - 1
        )
        // The range stops at length - 1 (0 until 11 for "User Policy."). The "URL2" tag has to
        // match the tag PrivacyLinkClickHandler looks up, or the link does nothing.
        addStringAnnotation(
            "URL2",
            "https://app-site.example/assets/img/privacypolicy.docx",
            0, userLicence.length - 1
        )
    }
    // One handler serves both link texts below.
    val uriHandler = LocalUriHandler.current

    // Keyed on the events flow and the lifecycle owner, so recomposition does not wrap the flow
    // again. flowWithLifecycle collects upstream only while the lifecycle is at least STARTED. It
    // stops below that state and starts again when the screen returns.
    val flow = remember(viewModel.events, lifeCycleOwner) {
        viewModel.events.flowWithLifecycle(
            lifeCycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
    }

    val email = viewModel.email.collectAsStateWithLifecycle()
    val userName = viewModel.userName.collectAsStateWithLifecycle()
    // Set on every composition, before the password values are read. The flag lives on the view
    // model, which is shared through hiltViewModel.
    viewModel.isRePasswordFieldActive = true
    val password = viewModel.password.collectAsStateWithLifecycle()
    val rePassword = viewModel.rePassword.collectAsStateWithLifecycle()
    val isInputsValid = viewModel.areInputsValid.collectAsStateWithLifecycle()
    // Remembered so the same requester instances stay attached to their fields across
    // recompositions. Besides the fields, only SignUpEventCollector receives them.
    val passwordFocus = remember { FocusRequester() }
    val reFocus = remember { FocusRequester() }
    val emailFocus = remember { FocusRequester() }
    val usernameFocus = remember { FocusRequester() }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // Handle one-off screen events while the screen is at least started
        flow.collect(
            SignUpEventCollector(context, keyboardController, focusManager, emailFocus, usernameFocus, passwordFocus, reFocus, viewModel, router, showPopUp, errorMesage)
        )
    }

    // The back icon calls router.goBack(). The content column takes only the scaffold's top
    // padding.
    BaseScaffold(
        modifier = Modifier,
        navigationIcon = Icons.Default.ArrowBack,
        onBackClick = {
            router.goBack()
        }
        ,  content = { values ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = values.calculateTopPadding()),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    Arrangement.Center,
                    Alignment.CenterVertically
                ) {
                    // contentDescription is null, so accessibility services treat the image as
                    // decorative.
                    Image(
                        painter = painterResource(com.aldevel.animeson.R.drawable.mask_register),
                        contentDescription = null,
                        modifier = Modifier.size(90.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "ようこそ!",
                        modifier = Modifier.padding(end = 44.dp),
                        style = MaterialTheme.typography.titleLarge.copy(fontSize = 36.sp),
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Remembered so the same KeyboardOptions instance is passed on each recomposition.
                // The first three fields use ImeAction.Next and the last uses Done.
                val keyboardOptions = remember {
                    KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                }
                // The focusRequester comes before onFocusChanged in the modifier chain. The value
                // shown is the view model's current email wrapper, and MailFocusChanged receives
                // focus changes.
                CustomTextField(
                    modifier = Modifier
                        .focusRequester(emailFocus)
                        .onFocusChanged(
                            MailFocusChanged(viewModel)
                        ),
                    inputWrapper = email.value,
                    labelResId = com.aldevel.animeson.R.string.email,
                    keyboardOptions = keyboardOptions,
                    onValueChange = EmailEnteredHandler(viewModel = viewModel),
                    onImeKeyAction = NameImeActionHandler(viewModel)
                )
                Spacer(modifier = Modifier.height(16.dp))
                val keyboardOptions2 = remember {
                    KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                }

                // Same pattern as the email field, with username state, username handlers and
                // usernameFocus.
                CustomTextField(
                    modifier = Modifier
                        .focusRequester(usernameFocus)
                        .onFocusChanged(
                            SignUpNameFocusLambda(viewModel)
                        ),
                    inputWrapper = userName.value,
                    labelResId = com.aldevel.animeson.R.string.user_name,
                    keyboardOptions = keyboardOptions2,
                    onValueChange = SignUpUserNameEnteredReference(viewModel),
                    onImeKeyAction = SignUpUserNameImeActionReference(viewModel)
                )
                Spacer(modifier = Modifier.height(16.dp))
                val keyboardOptions3 = remember {
                    KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    )
                }
                // PasswordVisualTransformation masks only what is displayed. The text passed to
                // PasswordEnteredHandler is not changed.
                CustomTextField(
                    modifier = Modifier
                        .focusRequester(passwordFocus)
                        .onFocusChanged(
                            PasswordFocusChanged(viewModel)
                        ),
                    inputWrapper = password.value,
                    labelResId = com.aldevel.animeson.R.string.password,
                    keyboardOptions = keyboardOptions3,
                    visualTransformation = PasswordVisualTransformation(),
                    onValueChange = PasswordEnteredHandler(viewModel),
                    onImeKeyAction = NameImeActionClickHandler(viewModel)
                )
                Spacer(modifier = Modifier.height(16.dp))
                val keyboardOptions4 = remember {
                    KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    )
                }
                // This is the last field in the chain, so its IME action is Done rather than Next.
                // RePasswordEnteredHandler also receives the password state, so the two values can
                // be compared as the user types.
                CustomTextField(
                    modifier = Modifier
                        .focusRequester(reFocus)
                        .onFocusChanged(
                            RePasswordFocusChanged(viewModel)
                        ),
                    inputWrapper = rePassword.value,
                    labelResId = com.aldevel.animeson.R.string.re_password,
                    keyboardOptions = keyboardOptions4,
                    visualTransformation = PasswordVisualTransformation(),
                    onValueChange = RePasswordEnteredHandler(viewModel, password),
                    onImeKeyAction = ContinueClickHandler(viewModel)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The button needs both valid inputs and enabledButton. RegisterClickHandler
                // receives enabledButton so it can turn the button off while a request runs. The
                // pop-up receives it too, so it can turn the button back on.
                val isButtonClickable = isInputsValid.value && enabledButton.value
                // Modifier order matters here: the height is fixed at 60dp, the width fills the
                // column, and the 16dp horizontal padding is then taken from that width. The click
                // handler is an object that is given the view model and the two state holders.
                Button(
                    modifier = Modifier.height(60.dp).fillMaxWidth().padding(horizontal = 16.dp),
                    enabled = isButtonClickable,
                    onClick = RegisterClickHandler(viewModel, showLoading, enabledButton),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text(
                        text = stringResource(id = com.aldevel.animeson.R.string.register)
                    )
                }
                // ErrorPopupContent is invoked with the AnimatedVisibilityScope as its receiver,
                // so its content appears and disappears with the visibility animation.
                AnimatedVisibility(visible = showPopUp.value) {
                    ErrorPopupContent(showPopUp, enabledButton, errorMesage).invoke(this)
                }
                Spacer(modifier = Modifier.height(24.dp))
                // ClickableText passes the tapped character offset to TermsLinkClickHandler. That
                // handler also gets the same annotated string, so it can look up annotations at
                // that offset.
                ClickableText(
                    text = annotatedStringLastState,
                    style = MaterialTheme.typography.labelSmall,
                    onClick = TermsLinkClickHandler(
                        annotatedStringLastState,
                        uriHandler
                    ),
                    modifier = Modifier.padding(8.dp)
                )
                // Padding is 0dp here, against 8dp on the terms text.
                ClickableText(
                    text = annotatedStringLastStateUserLicence,
                    style = MaterialTheme.typography.labelSmall,
                    onClick = PrivacyLinkClickHandler(
                        annotatedStringLastStateUserLicence,
                        uriHandler
                    ),
                    modifier = Modifier.padding(0.dp)
                )
                // The weights split the column height left after the fixed-size children in a 2:1
                // ratio. For example, 300dp left over gives a 200dp spacer above a 100dp login
                // row.
                Spacer(modifier = Modifier.weight(2f))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    Arrangement.Center,
                    Alignment.Top
                ) {
                    // Uses the fully qualified material3 Text, because the imported Text comes
                    // from the material package.
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.already_have_account),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.secondary
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Only the login word is clickable. LoginNavigationHandler is given the router
                    // to move away from this screen.
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.login),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier
                            .clickable(onClick = LoginNavigationHandler(router))
                    )
                }
            }
        }
        )
}
