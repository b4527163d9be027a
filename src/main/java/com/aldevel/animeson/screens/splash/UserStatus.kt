/*
 * Pairs each user status with its string type value.
 */
package com.aldevel.animeson.screens.splash

enum class UserStatus(val type: String) {
    PREMIUM("premiumPlus"),
    UYE("uye"),
    SUPPORTER("premium")
}
