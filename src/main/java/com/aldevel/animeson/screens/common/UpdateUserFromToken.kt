/*
 * Compares a purchase token with the token stored on the user, publishes whether they match, then
 * moves the splash flow to UpdateUser.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.screens.common.data.UserMiniItem
import timber.log.Timber

/**
 * Update the user.
 *
 * @param item
 */
internal suspend fun CommonViewModel.updateUserFromToken(item: UserMiniItem, purchaseToken: String) {
    val dbToken = item.googlePlayToken
    Timber.tag("SplashState").e("dbToken: $dbToken")
    // Emits true only if the two tokens are exactly equal.
    _userTokenValid.emit(purchaseToken == dbToken)
    _splashState.emit(SplashState.UpdateUser)
}
