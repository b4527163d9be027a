/*
 * Singleton event values of the home screen, compared by identity rather than data.
 */
package com.aldevel.animeson.screens.home

/**
 * One-shot events of the home screen; the screen resets each handled event to Clear.
 */
sealed class HomeEvent {
    object Clear : HomeEvent()
    object LoadAnime : HomeEvent()
    object AddAnimeToMyList : HomeEvent()
}
