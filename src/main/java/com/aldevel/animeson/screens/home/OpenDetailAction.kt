/*
 * A callback that takes an anime id and opens that anime's detail screen through the router.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.navigation.Router

internal class OpenDetailAction(private val router: Router) : (String) -> Unit {
    override fun invoke(it: String) {
        router.goToDetailScreen(animeId = it)
    }
}
