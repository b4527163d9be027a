/*
 * Four row states: Initial before any result, Success with the items, Error with code and message,
 * Exception with the throwable.
 */
package com.aldevel.animeson.screens.home

/**
 * State of the "continue watching" row, kept apart from HomeState.
 */
sealed class LastWatchedState {
    object Initial : LastWatchedState()
    class Success(val animeList: List<LastWatchedViewItem>) : LastWatchedState()
    class Error(val code: Int, val message: String) : LastWatchedState()
    class Exception(val throwable: Throwable) : LastWatchedState()
}
