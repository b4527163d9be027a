/*
 * Groups three Int values into one immutable data class with value-based equality.
 */
package com.aldevel.animeson.screens.profile.games.wheel

data class WheelViewItem(
    val multiplier: Int,
    val prizeResult: Int,
    val userNewPoint: Int,
)
