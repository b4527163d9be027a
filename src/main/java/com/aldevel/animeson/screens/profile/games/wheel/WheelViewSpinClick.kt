/*
 * Click handler that starts a spin only when a point has been chosen and no spin is running.
 */
package com.aldevel.animeson.screens.profile.games.wheel

private class WheelViewSpinClick(
            private val selectedPoint: Int,
            private val isSpinning: Boolean,
            private val spinWheelAction: () -> Unit
        ) : () -> Unit {
            override fun invoke() {
                // Both values are fixed when the handler is built, and a point of zero or less
                // never starts a spin.
                if (selectedPoint > 0 && !isSpinning) {
                    spinWheelAction()
                }
            }
        }
