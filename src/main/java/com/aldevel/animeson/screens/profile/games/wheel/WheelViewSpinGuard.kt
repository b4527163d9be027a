/*
 * Guards the free spin. A premium user with no spin running gets the free spin action or a toast,
 * and every other case gets a different toast.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import android.content.Context
import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast

private  class WheelViewSpinGuard(
            private val isUserPremium: Boolean,
            private val isSpinning: Boolean,
            private val isUserFreeSpin: Boolean,
            private val freeSpinAction: (() -> Unit),
            private val context: Context
        ) : () -> Unit {
            override fun invoke() {
                // A spin in progress also falls to the outer else branch, so a premium user who
                // taps mid-spin sees the same toast as a non-premium user.
                if (isUserPremium && !isSpinning) {
                    if (isUserFreeSpin) {
                        freeSpinAction()
                    } else {
                        // This branch covers a premium user with no spin running but
                        // isUserFreeSpin false, who gets the spin_once message and no spin.
                        context.toast(R.string.spin_once)
                    }
                } else {
                    context.toast(R.string.free_spin_toast)
                }
            }
        }
