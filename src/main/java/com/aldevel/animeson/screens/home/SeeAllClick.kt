/*
 * On click, reads the localized new-episodes-all string from the context and passes it to the
 * router to open the see-all screen.
 */
package com.aldevel.animeson.screens.home

import android.content.Context
import com.aldevel.animeson.R
import com.aldevel.animeson.navigation.Router

class SeeAllClick constructor(
    private val router: Router,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val newEpisodesAll = context.getString(R.string.new_episodes_all)
        router.goToSeeAllScreen(newEpisodesAll)
    }
}
