package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.request.UserOneSignalPatchBody

/**
 * An empty list always leads to the Update state.
 */
suspend fun CommonViewModel.applyConfigItems(list: List<ConfigDataItem>, body: UserOneSignalPatchBody) {
        // continue only when a config item lists version "1.3", otherwise ask for an update
        if (list.any { configDataItem ->
                configDataItem.version6 == "1.3"
            })
            // Any single matching item is enough to go on saving the user.
            saveUserToPref(body)
        else
        _splashState.emit(SplashState.Update)
}
