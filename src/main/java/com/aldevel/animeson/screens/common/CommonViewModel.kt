package com.aldevel.animeson.screens.common

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.UserNotificationPatchBody
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.data.request.UserStatusPatchBody
import com.aldevel.animeson.di.CaseStudyApplication
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class CommonViewModel @Inject constructor(private val commonUseCase: CommonUseCase) : ViewModel() {
    private val _userInfo = MutableStateFlow<ProfileScreenState>(ProfileScreenState.Initial)
    val userInfo: StateFlow<ProfileScreenState> get() = _userInfo

    var action by mutableStateOf(ActionStatus.UNDEFINED)

    private val _splashState = MutableStateFlow<SplashState>(SplashState.Initial)
    val splashState: StateFlow<SplashState> get() = _splashState

    private val _userPointInfo = MutableStateFlow<MostPointState>(MostPointState.Initial)
    val userPointInfo: StateFlow<MostPointState> get() = _userPointInfo

    var profileEvent: ProfileEvent by mutableStateOf(ProfileEvent.Clear)

    private val _userTokenValid = MutableStateFlow(false)
    val userTokenValid: StateFlow<Boolean> get() = _userTokenValid

    private val _userStatusSuccess = MutableStateFlow(false)
    val userStatusSuccess: StateFlow<Boolean> get() = _userStatusSuccess

    private fun saveUserToPref(body: UserOneSignalPatchBody) {
        viewModelScope.launch {
            _splashState.emit(SplashState.Loading)
            // The user is looked up by the stored device id; the OneSignal id from the body is
            // only merged into the saved copy, so the fetched user record keeps its own value.
            commonUseCase.getUserFromOneSignal(AppPreferences.deviceId)
                .onSuccess { response ->
                    response.data?.let { user ->
                        AppPreferences.apply {
                            // Preference fields are written one by one before the user object is
                            // saved, so a reader in between can see a partly updated set.
                            userId = user.id.toString()
                            userLoginStatus = user.type
                            userPhoto = user.photo
                            userRole = user.role
                            userStatus = user.status ?: ""
                            nameSurname = "${user.firstName} ${user.lastName}"
                            val data = user.copy(oneSignalUserId = body.oneSignalId)
                            saveUser(data)
                            saveUserId(data.id.toString())
                            saveUserLoginStatus(data.type)
                        }
                        // Success is set only when the response carries a user; a success with
                        // null data leaves the splash in Loading.
                        _splashState.update {
                            SplashState.Success(message = "Authenticaton successfull")
                        }
                    }
                }
                .onError { _, _ ->
                    _splashState.emit(SplashState.NewUser)
                }
        }
    }

    fun getMostPointUser() {
        viewModelScope.launch {
            commonUseCase.getMostPointUser()
                .onSuccess { response ->
                    response.data?.let { data ->
                        data.userName?.let {
                            _userPointInfo.update {
                                MostPointState.Success(data)
                            }
                        }
                    }
                }.onError { _, error ->
                    _userPointInfo.update {
                        MostPointState.Error(message = error.title)
                    }
                }.onException {
                    _userPointInfo.update {
                        MostPointState.Error(message = it.throwable.toString())
                    }
                }
        }
    }

    fun getConfig(body: UserOneSignalPatchBody) {
        viewModelScope.launch {
            // Config values are stored before saveUserToPref runs, so the user lookup happens only
            // after a successful config fetch; on error or exception the splash goes straight to
            // Error and no user is loaded.
            commonUseCase.getConfig().onSuccess { response ->
                AppPreferences.apply {
                    // Missing config fields fall back to empty strings and isProd to false rather
                    // than keeping earlier stored values.
                    configHost = response.data?.host ?: ""
                    configPort = response.data?.port ?: ""
                    configScheme = response.data?.scheme ?: ""
                    isProd = response.data?.isProd ?: false
                    saveUserToPref(body)
                }
            }.onException { exception ->
                _splashState.update { SplashState.Error(exception.throwable.toString()) }
            }.onError { _, error ->
                _splashState.update { SplashState.Error(error.message) }
            }
        }
    }


    fun getUserInfo() {
        viewModelScope.launch {
            commonUseCase.getUserAllInfo()
                .onSuccess { response ->
                    response.data?.let { user ->
                        AppPreferences.saveUser(user)
                        _userInfo.update {
                            ProfileScreenState
                                .Success(
                                    User = user,
                                    message = ""
                                )
                        }
                    }
                }
                .onException {
                    _userInfo.update {
                        ProfileScreenState
                            .Error(it.throwable.toString())
                    }
                }
                .onError { _, error ->
                    _userInfo.update {
                        ProfileScreenState
                            .Error(error.message)
                    }
                }
        }
    }

    // Marks the token as valid when it matches the purchase token of the current user.
    fun validateToken(purchaseToken: String) {
        viewModelScope.launch {
            commonUseCase.getMe().onSuccess { response ->
                _userTokenValid.update { response.data?.purchaseToken == purchaseToken }
            }.onError { _, _ ->
                _userTokenValid.update { false }
            }.onException {
                _userTokenValid.update { false }
            }
        }
    }


    // Emits the state and, unless only the state should change, validates the purchase token.
    fun changeState(state: SplashState, purchaseToken: String?, isOnlyChangeState: Boolean = false) {
        viewModelScope.launch {
            _splashState.emit(state)
            // A null token skips validation even when isOnlyChangeState is false, so
            // userTokenValid keeps its previous value.
            if (!isOnlyChangeState && purchaseToken != null) {
                // validateToken launches its own coroutine, so this returns before the check
                // finishes and the state is already emitted.
                validateToken(purchaseToken)
            }
        }
    }

    fun showAd(application: CaseStudyApplication?, activity: Activity) {
        // With a null application no listener is registered and the splash never moves to Success
        // here.
        application?.showAdIfAvailable(activity, object : CaseStudyApplication.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                viewModelScope.launch {
                    _splashState.emit(SplashState.Success(message = ""))
                }
            }
        })
    }

    fun updateUserStatus(userStatusPatchBody: UserStatusPatchBody) {
        viewModelScope.launch {
            commonUseCase.updateUserStatus(userStatusPatchBody).onSuccess {
                // The local status is changed only after the server accepts the patch, so a failed
                // call leaves the stored status as it was.
                AppPreferences.userStatus = userStatusPatchBody.status
                _userStatusSuccess.update {
                    true
                }
            }.onError { _, _ ->
                _userStatusSuccess.update {
                    false
                }
            }
        }
    }

    fun uploadPhoto(requestBody: RequestBody) {
        viewModelScope.launch {
            // Loading is set but never cleared in this method; on success the refreshed data
            // arrives through userInfo instead.
            profileEvent = ProfileEvent.Loading
            commonUseCase.uploadPhoto(requestBody).onSuccess {
                // A successful upload reloads the full user info so the new photo reaches both
                // userInfo and the saved user.
                getUserInfo()
            }.onError { _, error ->
                println("Error $error")
            }.onException {
                println("Exception ${it.throwable}")
            }
        }
    }

    fun updateNofitication(body: UserNotificationPatchBody) {
        viewModelScope.launch {
            val result = commonUseCase.updateNotificationUser(body)
            result.onSuccess {
            }
        }
    }

    fun checkForInternet(context: Context): Boolean {
        // get the connectivity manager service
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // if the android version is equal to M
        // or greater we need to use the
        // NetworkCapabilities to check what type of
        // network has the internet connection
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Returns a Network object corresponding to
            // the currently active default data network.
            val network = connectivityManager.activeNetwork ?: return false

            // Representation of the capabilities of an active network.
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(network) ?: return false

            // Only Wi-Fi and cellular transports count as connected; any other transport, such as
            // Ethernet, returns false.
            return when {
                // Indicates this network uses a Wi-Fi transport,
                // or WiFi has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                // Indicates this network uses a Cellular transport. or
                // Cellular has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                else -> false
            }
        } else {
            // if the android version is below M
            @Suppress("DEPRECATION") val networkInfo =
                connectivityManager.activeNetworkInfo ?: return false
            // Below API level M the deprecated NetworkInfo check is the only path, hence the
            // suppressed warnings.
            @Suppress("DEPRECATION") return networkInfo.isConnected
        }
    }
}
