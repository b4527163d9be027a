/*
 * A callback that takes a top-hits index and opens that anime's detail screen. The state is
 * captured at construction, and a non-Success state makes the cast throw.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.navigation.Router

internal class OpenTopHitDetail(private val router: Router, private val safeState: HomeState) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        router.goToDetailScreen(
            (safeState as HomeState.Success).animeTopHitsList[it].animeId
        )
    }
}
