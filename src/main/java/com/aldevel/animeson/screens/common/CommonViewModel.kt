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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.RequestBody

@HiltViewModel
class CommonViewModel @Inject constructor(internal val commonUseCase: CommonUseCase) : ViewModel() {
    internal val _userInfo = MutableStateFlow<ProfileScreenState>(ProfileScreenState.Initial)
    val userInfo: StateFlow<ProfileScreenState> get() = _userInfo

    var action by mutableStateOf(ActionStatus.UNDEFINED)

    internal val _splashState = MutableStateFlow<SplashState>(SplashState.Initial)
    val splashState: StateFlow<SplashState> get() = _splashState

    internal val _userPointInfo = MutableStateFlow<MostPointState>(MostPointState.Initial)
    val userPointInfo: StateFlow<MostPointState> get() = _userPointInfo

    var profileEvent: ProfileEvent by mutableStateOf(ProfileEvent.Clear)

    internal val _userTokenValid = MutableStateFlow(false)
    val userTokenValid: StateFlow<Boolean> get() = _userTokenValid

    internal val _userStatusSuccess = MutableStateFlow(false)
    val userStatusSuccess: StateFlow<Boolean> get() = _userStatusSuccess

    internal fun saveUserToPref(body: UserOneSignalPatchBody) {
        viewModelScope.launch {
            _splashState.emit(SplashState.Loading)
            // The banned users with the stored device id are looked up; a non-empty list stops the
            // splash, otherwise the user is fetched and saved (SaveUserToPref.kt).
            commonUseCase.getUserFromOneSignal(AppPreferences.deviceId)
                .onSuccess { list -> saveUserToPref(body, list) }
                .onError { _, _ ->
                    emitTokenState()
                }
                .onException { emitSplashException(it) }
        }
    }

    fun getMostPointUser() {
        viewModelScope.launch {
            commonUseCase.getMostPointUser()
                .onSuccess { emitMostPointSuccess(it) }
                .onError { code, message -> emitMostPointError(code, message) }
                .onException { emitMostPointException(it) }
        }
    }

    fun getConfig(body: UserOneSignalPatchBody) {
        viewModelScope.launch {
            // The version check (applyConfigItems) runs before saveUserToPref, so the user lookup
            // happens only after a successful config fetch; on error or exception the splash goes
            // straight to Error or Exception and no user is loaded.
            commonUseCase.getConfig().onSuccess { list ->
                applyConfigItems(list, body)
            }.onException { exception ->
                emitConfigException(exception)
            }.onError { code, message ->
                emitConfigError(code, message)
            }
        }
    }


    fun getUserInfo() {
        viewModelScope.launch {
            commonUseCase.getUserAllInfo()
                .onSuccess { emitUserInfoSuccess(it) }
                .onException { emitUserInfoException(it) }
                .onError { code, message -> emitUserInfoError(code, message) }
        }
    }

    // Marks the token as valid when it matches the purchase token of the current user.
    fun validateToken(purchaseToken: String) {
        viewModelScope.launch {
            commonUseCase.getMe().onSuccess { item ->
                updateUserFromToken(item, purchaseToken)
            }.onError { code, message ->
                showValidateTokenError(code, message)
            }.onException {
                showValidateTokenException(it)
            }
        }
    }


    // Emits the state and, unless only the state should change, first sends a changed purchase
    // token to the server (applyChangeState.kt).
    fun changeState(state: SplashState, purchaseToken: String?, isOnlyChangeState: Boolean = false) {
        viewModelScope.launch {
            applyChangeState(purchaseToken, isOnlyChangeState, state)
        }
    }

    fun showAd(application: CaseStudyApplication?, activity: Activity) {
        // With a null application no listener is registered and the splash never moves to Done
        // here.
        application?.showAdIfAvailable(activity, object : CaseStudyApplication.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                viewModelScope.launch {
                    _splashState.emit(SplashState.Done)
                }
            }
        })
    }

    fun updateUserStatus(userStatusPatchBody: UserStatusPatchBody) {
        viewModelScope.launch {
            commonUseCase.updateUserStatus(userStatusPatchBody).onSuccess {
                // The local premium flag is changed only after the server accepts the patch, so a
                // failed call leaves it as it was (UserStatusUpdated.kt).
                onUserStatusUpdated(userStatusPatchBody, it)
            }.onError { _, _ ->
                onUserStatusUpdateFailed()
            }
        }
    }

    fun uploadPhoto(requestBody: RequestBody) {
        viewModelScope.launch {
            // A failure publishes UploadFailed; on success the refreshed data
            // arrives through userInfo and the ImageUploaded event instead.
            profileEvent = ProfileEvent.Loading
            commonUseCase.uploadPhoto(requestBody).onSuccess {
                // The returned link becomes the profile photo, then the full user info is reloaded
                // so the new photo reaches userInfo (UploadProfilePhoto.kt).
                uploadProfilePhoto(it)
            }.onError { _, error ->
                println("Error $error")
                profileEvent = ProfileEvent.UploadFailed
            }.onException {
                println("Exception $it")
                profileEvent = ProfileEvent.UploadFailed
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
