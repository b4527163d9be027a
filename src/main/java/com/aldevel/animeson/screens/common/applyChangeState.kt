/*
 * Emits the given splash state at once when the purchase token equals the stored one or only a
 * state change is requested; otherwise it patches the token on the server first and emits Error if
 * that call fails.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.UserGPPatchBody

import timber.log.Timber

suspend fun CommonViewModel.applyChangeState(purchaseToken : String?, isOnlyChangeState : Boolean, state: SplashState) {

        // the token itself is a credential and is kept out of the log
        Timber.e("SavedToken: ${if (purchaseToken.isNullOrEmpty()) "none" else "<redacted>"}")
        // A null token equals a null stored token here, so no request is sent.
        if (purchaseToken == AppPreferences.gpToken || isOnlyChangeState) {
            _splashState.emit(state)
        } else
            commonUseCase.updateUserGPToken(UserGPPatchBody(purchaseToken ?: "")).onSuccess {
                _splashState.emit(state)
            }.onError { code, message ->
                _splashState.emit(SplashState.Error)
            }
}
