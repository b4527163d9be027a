/*
 * A callback that takes a recommendation index and opens that anime's detail screen. The state is
 * fixed at construction and must be Success, or the cast throws.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.navigation.Router

internal class OpenRecoDetail(private val router: Router, private val safeState: HomeState) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        router.goToDetailScreen(
            (safeState as HomeState.Success).animeRecommendationList[it].animeId
        )
    }
}
