/*
 * Lists three screen states for the harem game: START, SPIN and PRIZE.
 */
package com.aldevel.animeson.screens.profile.games.haremgame

enum class ScreenState {
    START,
    SPIN,
    PRIZE
}
