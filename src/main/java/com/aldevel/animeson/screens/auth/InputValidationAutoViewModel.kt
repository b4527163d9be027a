package com.aldevel.animeson.screens.auth

/**
 * Values differ in casing and style, so match them exactly.
 */
const val USER_NAME = "USERNAME"
const val EMAIL = "EMAIL"
const val NICK_NAME = "nickName"
const val PASSWORD = "password"
const val RE_PASSWORD = "re-password"
const val YOUR_HERO = "yourHero"
