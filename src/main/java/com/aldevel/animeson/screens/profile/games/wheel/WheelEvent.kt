/*
 * Events for the wheel: clear, spin, free spin, prize, and SpinDone, which carries the resulting
 * WheelViewItem.
 */
package com.aldevel.animeson.screens.profile.games.wheel

sealed class WheelEvent {
    object Clear : WheelEvent()
    object SpinEvent : WheelEvent()
    object FreeSpinEvent : WheelEvent()
    object PrizeEvent : WheelEvent()
    data class SpinDone(val wheelViewItem: WheelViewItem) : WheelEvent()
}
