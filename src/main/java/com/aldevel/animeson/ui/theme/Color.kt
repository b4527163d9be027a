/*
 * Top-level Compose colors, each built from a 32-bit ARGB literal whose leading FF byte makes it
 * fully opaque. Theme.kt builds its dark and light Material color schemes from several of these
 * values.
 */
package com.aldevel.animeson.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * Malachite, Mirage, RangoonGreen, Alert, White and Black are the values Theme.kt places in its
 * color schemes.
 */
val Malachite = Color(0xFF0BDA51)
val Malachite2 = Color(0xFF34FF79)
val Mirage = Color(0xFF181A21)
val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)
val RangoonGreen = Color(0xFF1F222A)
val Alert = Color(0XFFFC0D38)
val Whisper = Color(0XFFE5E5E5)
val PalatinatePurple = Color(0XFF5D166A)

val Nero = Color(0XFF212121)
val SuvaGray = Color(0XFF8C8C8C)
val LaserLemon = Color(0XFFFFF664)
val FuelYellow = Color(0XFFEEA82F)


val Amethyst = Color(0xFFAA66CF)
