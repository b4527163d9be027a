/*
 * Hosts an animated navigation graph that starts on the web view screen by default.
 * Caller-supplied destinations are registered first through navGraphBuilder, then main adds the
 * web view route. Moving forward slides the new screen in from the start edge, while exiting and
 * popped screens slide out toward the end edge.
 */
package com.aldevel.animeson.navigation

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.aldevel.animeson.screens.videoplayer.WebViewPage
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable

@Composable
fun VideoPlayerNavigation(
    navController: NavHostController,
    router: Router,
    startDestination: String = Screens.WebViewScreen.route,
    navGraphBuilder: NavGraphBuilder.() -> Unit = {}
) {
    // No popEnterTransition is given here, so a screen revealed by a pop uses the host's default
    // for that case.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentScope.SlideDirection.Start,
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentScope.SlideDirection.End,
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentScope.SlideDirection.End,
            )
        }, builder = {
            navGraphBuilder()
            main(router)
        }
    )
}

/**
 * Registers the WebViewScreen route and passes the router through to WebViewPage. The default
 * startDestination relies on this route being present in the graph.
 */
fun NavGraphBuilder.main(router: Router) {
    composable(
        Screens.WebViewScreen.route,

        ) { WebViewPage(router) }

}
