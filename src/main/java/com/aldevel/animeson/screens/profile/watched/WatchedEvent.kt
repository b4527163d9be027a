/*
 * Actions the watched-list screen can send: remove one anime, clear, or a bottom-sheet action.
 */
package com.aldevel.animeson.screens.profile.watched

sealed class WatchedEvent{
    data class Remove(val animeId :String):WatchedEvent()
    object Clear:WatchedEvent()
    object BottomSheetAction : WatchedEvent()
}
