/*
 * A click callback that shows the mission string resource as a toast through the held Context.
 */
package com.aldevel.animeson.screens.profile

import android.content.Context
import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast

internal class MissionToastClick(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.toast(R.string.mission_toast)
    }
}
