/*
 * Holds the sign-up and login form state for the auth screens and runs the token and registration
 * requests. Each field's InputWrapper lives in SavedStateHandle and is read through getStateFlow.
 * The on...Entered methods validate input with InputValidator and write a new copy back under the
 * same key, which makes that flow emit again. Validity flows combine these fields for the screen.
 * One-off UI actions such as focus moves, keyboard changes and request results go out through the
 * events channel, and sign-up progress is also published as UserSignUpState.
 */
package com.aldevel.animeson.screens.auth

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.TokenPostBody
import com.aldevel.animeson.data.request.UserCreatePostBody
import com.aldevel.animeson.screens.auth.signup.SignUpUseCase
import com.aldevel.animeson.screens.common.CommonUseCase
import com.onesignal.OneSignal
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Keys under which the field InputWrappers are stored in the SavedStateHandle; the flows and
 * setters below repeat these strings as literals, so both must change together.
 */
const val USER_NAME = "USERNAME"
const val EMAIL = "EMAIL"
const val NICK_NAME = "nickName"
const val PASSWORD = "password"
const val RE_PASSWORD = "re-password"
const val YOUR_HERO = "yourHero"

@HiltViewModel
class InputValidationAutoViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val singUpUseCase: SignUpUseCase,
    private val commonUseCase: CommonUseCase,
) : ViewModel() {

    /**
     * Read inside the areInputsValid combine, so toggling it has no effect until email, password
     * or rePassword emits again; while false the re-password field is ignored.
     */
    var isRePasswordFieldActive: Boolean = false

    /**
     *  Register Screen State
     */
    private val _signUpState =
        MutableStateFlow<UserSignUpState>(
            UserSignUpState.Initial
        )
    val signUpState: StateFlow<UserSignUpState> = _signUpState

    val email = handle.getStateFlow("EMAIL", InputWrapper())
    val userName = handle.getStateFlow("USERNAME", InputWrapper())
    val password = handle.getStateFlow("password", InputWrapper())
    val rePassword = handle.getStateFlow("re-password", InputWrapper())
    val nickName = handle.getStateFlow("nickName", InputWrapper())
    val yourHero = handle.getStateFlow("yourHero", InputWrapper())
    val createUserState = mutableStateOf(false)

    /**
     * Example: a valid email and an 8-character password with the flag false give true even if
     * rePassword is empty; with the flag true, an empty rePassword or one with an errorId gives
     * false. The value starts false and updates only while collected, stopping 5 seconds after the
     * last subscriber leaves.
     */
    val areInputsValid = combine(
        flow = email,
        flow2 = password,
        flow3 = rePassword
    ) { email, password, rePassword ->
        email.value.isNotEmpty() && email.errorId == null &&
                password.value.isNotEmpty() && password.errorId == null &&
                !(isRePasswordFieldActive && (rePassword.value.isEmpty() || rePassword.errorId != null))

    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Restored from the handle after recreation; on a first start it defaults to MAIL, so init
     * asks to focus the mail field.
     */
    private var focusedTextField: FocusedTextFieldKey =
        handle.get<FocusedTextFieldKey>("focusedTextField") ?: FocusedTextFieldKey.MAIL

    val areNickNameValid: Flow<Boolean> = combine(nickName, yourHero) { nickName, yourHero ->
        nickName.value.isNotEmpty() && nickName.errorId == null &&
                yourHero.value.isNotEmpty()
    }

    /**
     * Evaluated once at construction from the saved username and not updated as the user types.
     */
    val userNameValid: Boolean = userName.value.value.isNotEmpty()

    val areInputsValidLogin = combine(userName, password) { userName, password ->
        userName.value.isNotEmpty() && userName.errorId == null &&
                password.value.isNotEmpty() && password.errorId == null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Created with default capacity, i.e. a rendezvous channel: send suspends until the screen
     * receives, and trySend drops the event when no receiver is waiting.
     */
    private val _events = Channel<ScreenEvent>()


    val events: Flow<ScreenEvent> = _events.receiveAsFlow()

    init {
        if (focusedTextField != FocusedTextFieldKey.NONE) {
            focusOnLastSelectedTextField()
        }
    }

    /**
     * Also stores the key in the handle so the focused field survives process recreation and is
     * refocused by init.
     */
    private fun setFocusedTextField(value: FocusedTextFieldKey) {
        focusedTextField = value
        handle["focusedTextField"] = value
    }

    fun onEmailEntered(input: String) {
        val errorId = InputValidator.getEmailErrorIdOrNull(input)
        handle["EMAIL"] = email.value.copy(value = input, errorId = errorId)
    }

    fun onUserNameEntered(input: String) {
        val errorId = InputValidator.getNickNameErrorIdOrNull(input)
        handle["USERNAME"] = userName.value.copy(value = input, errorId = errorId)
    }

    fun onNickNameEntered(input: String) {
        val errorId = InputValidator.getNickNameErrorIdOrNull(input)
        handle["nickName"] = nickName.value.copy(value = input, errorId = errorId)
    }

    fun onYourHeroNameEntered(input: String) {
        val errorId = InputValidator.getYourHeroNameErrorIdOrNull(input)
        handle["yourHero"] = yourHero.value.copy(value = input, errorId = errorId)
    }

    fun onPasswordEntered(input: String) {
        val errorId = InputValidator.getPasswordErrorIdOrNull(input)
        handle["password"] =
            password.value.copy(value = input, errorId = errorId)
    }

    /**
     * input is the re-typed password and input2 the value it must equal; only input is stored,
     * under the re-password key.
     */
    fun onRePasswordEntered(input: String, input2: String) {
        val errorId = InputValidator.getRePasswordErrorIdOrNull(
            input,
            input2
        )
        handle["re-password"] =
            rePassword.value.copy(value = input, errorId = errorId)
    }

    fun onTextFieldFocusChanged(key: FocusedTextFieldKey, isFocused: Boolean) {
        setFocusedTextField(if (isFocused) key else FocusedTextFieldKey.NONE)
    }

    fun onNameImeActionClick() {
         _events.trySend(ScreenEvent.MoveFocus())
    }

    fun onUserNameImeActionClick() {
         _events.trySend(ScreenEvent.MoveFocus())
    }

    /**
     * Runs on Dispatchers.Default. Focus is cleared and the keyboard hidden only when
     * areInputsValid currently holds true, but Done is sent in every case.
     */
    fun onContinueClick() {
        viewModelScope.launch(Dispatchers.Default) {
            if (areInputsValid.value) {
                clearFocusAndHideKeyboard()
            }
            _events.send(ScreenEvent.Done)
        }
    }

    /**
     * Builds the body from the current username and password values. On success it stores the
     * access token in AppPreferences, using an empty string when it is null, before sending
     * SignupSuccess. An exception is reported as TokenError with code 404 and its localized
     * message.
     */
    fun getUserToken() {
        val body = TokenPostBody(
            username = userName.value.value,
            password = password.value.value
        )

        viewModelScope.launch {
            commonUseCase.getToken(body)
                .onSuccess {
                    AppPreferences.token = it.access ?: ""

                    _events.send(
                        ScreenEvent.SignupSuccess
                    )
                }
                .onError { code, message ->
                    _events.send(
                        ScreenEvent.TokenError(
                            code = code,
                            message = message.orEmpty(),
                        )
                    )
                }
                .onException { exception ->
                    _events.send(
                        ScreenEvent.TokenError(
                            code = 404,
                            message = exception.localizedMessage.orEmpty(),
                        )
                    )
                }
        }
    }


    fun onLoginProcessStart() {
        getUserToken()
    }

    /**
     * Emits Loading first, then stores the OneSignal user id in AppPreferences before the request,
     * using the literal "empty" when the device state has none. It then sends the current
     * username, password and email. Each outcome updates signUpState and sends a matching event:
     * success sends Done, while an error response or exception sends RegisterError, the exception
     * with code 404.
     */
    fun onRegisterProcessStart() {
        viewModelScope.launch {

            // Sending loading event
            _signUpState.emit(UserSignUpState.Loading)

            /**
             *   OneSignal user id
             */
            val oneSignalId: String = OneSignal.getDeviceState()?.userId ?: "empty"
            val verificationCode: String = UUID.randomUUID().toString()

            AppPreferences.oneSignalId = oneSignalId

            val body = UserCreatePostBody(
                username = userName.value.value,
                password = password.value.value,
                email = email.value.value,
                userOneSignalId = oneSignalId
            )

            singUpUseCase.signUpUser(body)
                .onSuccess {
                    // send success
                    _signUpState.emit(UserSignUpState.Success(it))
                    _events.send(ScreenEvent.Done)
                }
                .onError { code, message ->
                    // send error
                    _signUpState.emit(
                        UserSignUpState.Error(
                            code = code,
                            message = message
                        )
                    )
                    _events.send(
                        ScreenEvent.RegisterError(
                            code = code,
                            message = message.orEmpty()
                        )
                    )
                }
                .onException { exception ->
                    // send error
                    _signUpState.emit(
                        UserSignUpState.Exception(
                            throwable = exception,
                        )
                    )
                    _events.send(
                        ScreenEvent.RegisterError(
                            code = 404,
                            message = exception.localizedMessage.orEmpty()
                        )
                    )
                }

        }
    }

    /**
     * Clears focus before hiding the keyboard, then records NONE so a recreated screen does not
     * refocus a field.
     */
    private suspend fun clearFocusAndHideKeyboard() {
        _events.send(ScreenEvent.ClearFocus)
        _events.send(ScreenEvent.UpdateKeyboard(false))
        setFocusedTextField(FocusedTextFieldKey.NONE)

    }

    /**
     * Sends RequestFocus for the saved key; the launched coroutine suspends on each send until the
     * screen collects events.
     */
    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch(Dispatchers.Default) {
            _events.send(ScreenEvent.RequestFocus(focusedTextField))
            // Wait 250ms for the focus request before showing the keyboard
            delay(250)
            _events.send(ScreenEvent.UpdateKeyboard(true))
        }
    }

}
