/*
 * Click handler that opens the how-to-work view by setting the shared state flag to true; it only
 * sets the flag and never clears it.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.runtime.MutableState

private  class WheelViewHowToWorkOpen(private val howToWorkClicked: MutableState<Boolean>) :
            () -> Unit {
            override fun invoke() {
                howToWorkClicked.value = true
            }
        }
