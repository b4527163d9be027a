/*
 * Sealed set of screen events; only Remove carries data, the anime id.
 */
package com.aldevel.animeson.screens.mylist

sealed class MyListEvent {
    object Clear : MyListEvent()
    object BottomSheetAction : MyListEvent()
    data class Remove(val animeId: String) : MyListEvent()
}
