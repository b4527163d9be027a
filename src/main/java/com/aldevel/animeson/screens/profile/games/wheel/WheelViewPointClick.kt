/*
 * Click handler for a wheel point that converts the point text to an Int, passes it to the money
 * callback, then writes a debug log line.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import android.util.Log

private  class WheelViewPointClick(private val onMoneyChosen: (Int) -> Unit, private val point: String) :
            () -> Unit {
            override fun invoke() {
                // toInt throws NumberFormatException on non-numeric text, for example "100" gives
                // 100 but "abc" throws, so the log line below is never reached.
                onMoneyChosen(point.toInt())
                Log.d("Spinner", "Puan::" + point)
            }
        }
