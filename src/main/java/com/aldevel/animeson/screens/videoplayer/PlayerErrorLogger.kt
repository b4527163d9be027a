/*
 * Error callback that logs one fixed debug line, whatever string it receives.
 */
package com.aldevel.animeson.screens.videoplayer

import timber.log.Timber

internal object PlayerErrorLogger : (String) -> Unit {
    override fun invoke(it: String) {
        Timber.d("SelectedUrl--->>>playererror")
    }
}
