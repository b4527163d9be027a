/*
 * Shows the max-count alert string as a toast in the given context when invoked.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import android.content.Context

import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast

class MaxAlertAction(private val context: Context): () -> Unit {

    override fun invoke() {
        context.toast(R.string.max_alert)
    }
}
