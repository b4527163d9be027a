/*
 * Wheel request states: initial, loading, success with a WheelViewItem, an API error with code and
 * message, or an exception.
 */
package com.aldevel.animeson.screens.profile.games.wheel

sealed class WheelState {
    object Initial : WheelState()
    object Loading : WheelState()
    data class Success(val wheelViewItem: WheelViewItem) : WheelState()
    class Error(val code: Int = 0, val message: String? = "") : WheelState()
    class Exception(val throwable: Throwable) : WheelState()
}
