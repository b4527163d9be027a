/*
 * A callback that opens the see-all screen under the top-hits title. The title is resolved from a
 * string resource through the held context each time the callback is invoked.
 */
package com.aldevel.animeson.screens.home

import android.content.Context
import com.aldevel.animeson.R
import com.aldevel.animeson.navigation.Router

internal class SeeAllTopHitsAction(
    private val router: Router,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        router.goToSeeAllScreen(title = context.getString(R.string.top_hits_today_home))
    }
}
