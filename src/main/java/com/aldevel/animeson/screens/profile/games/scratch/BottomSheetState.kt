/*
 * Lists three bottom sheet states for the scratch game: Question, Buy and Idle.
 */
package com.aldevel.animeson.screens.profile.games.scratch

enum class BottomSheetState {
    Question,
    Buy,
    Idle
}
