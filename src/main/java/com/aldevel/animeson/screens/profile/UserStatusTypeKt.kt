/*
 * Boolean checks on UserStatusType; JvmName fixes the class Java callers use.
 */
@file:JvmName("UserStatusTypeKt")

package com.aldevel.animeson.screens.profile

/**
 * DESTEKCI counts as premium too, so isPremium and isSupporter are both true for it.
 */
fun UserStatusType.isPremium() = when (this) {
    UserStatusType.PREMIUM, UserStatusType.DESTEKCI -> true
    else -> false
}

fun UserStatusType.isSupporter() = when (this) {
    UserStatusType.DESTEKCI -> true
    else -> false
}

fun UserStatusType.isMod() = when (this) {
    UserStatusType.MOD -> true
    else -> false
}

fun UserStatusType.isGifted() = when (this) {
    UserStatusType.GIFTED -> true
    else -> false
}
