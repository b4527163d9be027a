/*
 * List events: clear, a bottom-sheet action, or removing one entry by animeId.
 */
package com.aldevel.animeson.screens.profile.harem

sealed class HaremListEvent {
    object Clear : HaremListEvent()
    object BottomSheetAction : HaremListEvent()
    data class Remove(val animeId: String) : HaremListEvent()
}
