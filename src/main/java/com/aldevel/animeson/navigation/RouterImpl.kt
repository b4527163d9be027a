/*
 * Implements Router by turning each call into a route for a NavHostController, except
 * goToVideoScreen, which starts VideoPlayerActivity with an Intent. Screens without arguments go
 * through navigate, which takes a Screens value and uses its route. Screens with arguments build a
 * filled-in route string through Screens helpers and go through navigateArg. Both helpers use
 * their flags to decide whether to clear the back stack, pop an earlier copy of the target, or
 * restore saved state, and whether to reuse a copy already on top.
 */
package com.aldevel.animeson.navigation

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity

/**
 * Navigation back end for Router. startDestination must equal the route of the graph's start
 * entry, because navigateArg's history-clearing calls pop back to it.
 */
class RouterImpl(
    private val navHostController: NavHostController,
    private val startDestination: String = Screens.Splash.route
) : Router {

    /**
     * Splash, login, user interest, auth landing and home all pass removeFromHistory and singleTop
     * together, so each one leaves its screen as the only entry on the back stack.
     */
    override fun goToSplashScreen() {
        navigate(Screens.Splash, removeFromHistory = true, singleTop = true)
    }

    override fun goToLoginScreen() {
        navigate(Screens.Login, removeFromHistory = true, singleTop = true)
    }

    override fun goToSignUpScreen() {
        navigate(Screens.SignUp)
    }

    override fun goToAyaScreen() {
        navigate(Screens.AyaScreen)
    }

    override fun goToUserInterestScreen() {
        navigate(Screens.UserInterest, removeFromHistory = true, singleTop = true)
    }

    override fun goToUserInformationScreen() {
        navigate(Screens.UserInformation)
    }

    override fun goToAuthLandingScreen() {
        navigate(Screens.AuthLanding, removeFromHistory = true, singleTop = true)
    }

    override fun goToHomeScreen() {
        navigate(Screens.Home, removeFromHistory = true, singleTop = true)
    }

    /**
     * removeBackStack pops any existing scratch-home entry and everything above it before pushing
     * a fresh one; goToScratchHomeScreenPopUp makes the identical call.
     */
    override fun goToScratchHomeScreen() {
        navigate(Screens.ScratchHomeScreen, removeBackStack = true)
    }

    override fun goToBuyTicketScreen() {
        navigate(Screens.BuyTicketScreen)
    }

    override fun goToProfileScreen() {
        navigate(Screens.Profile)
    }

    override fun goToBillingScreen() {
        navigate(Screens.BillingScreen)
    }

    override fun goToBestOfUserScreen() {
        navigate(Screens.BestOfUserScreen)
    }

    override fun goToRequestPermissionScreen() {
        navigate(Screens.RequestPermissionScreen)
    }

    override fun goToSearchScreen() {
        navigate(Screens.SearchScreen)
    }

    /**
     * toUri parses the string into a Uri; if no destination in the graph declares a matching deep
     * link, NavController throws IllegalArgumentException.
     */
    override fun goToDeepLink(deepLink: String) {
        navHostController.navigate(deepLink.toUri())
    }

    override fun goToLanguageScreen() {
        navigate(Screens.LanguageScreen)
    }

    override fun goToHelpScreen() {
        navigate(Screens.HelpScreen)
    }

    override fun goToSecurityScreen() {
        navigate(Screens.Security)
    }

    /**
     * passParameters builds the concrete route from the two values, and navigateArg runs with its
     * defaults, so the existing back stack is kept.
     */
    override fun goToDownloadScreenNoData(url: String, fileName: String) {
        navigateArg(Screens.Download.passParameters(url, fileName))
    }

    override fun goToMyListScreen() {
        navigate(Screens.MyList)
    }

    override fun goToNotificationScreen() {
        navigate(Screens.Notification)
    }

    override fun goToReleaseCalendarScreen() {
        navigate(Screens.ReleaseCalendarScreen)
    }

    override fun goToSeeAllScreen(title: String) {
        navigateArg(Screens.SeeAll.passTitle(title))
    }

    override fun goToDetailScreen(animeId: String) {
        navigateArg(Screens.Detail.passID(animeId))
    }

    override fun goToVideoScreen(
        animeId: String,
        animeImage: String,
        episodeLink: String,
        currentTime: Long,
        animeName: String,
        episode: String,
        context: Context
    ) {
        // VideoPlayerActivity can find these values only under these exact keys, and currentTime
        // goes in as a Long extra.
        val intent = Intent(context, VideoPlayerActivity::class.java).apply {
            putExtra("animeId", animeId)
            putExtra("animeImage", animeImage)
            putExtra("episodeLink", episodeLink)
            putExtra("currentTime", currentTime)
            putExtra("animeName", animeName)
            putExtra("episode", episode)
        }
        context.startActivity(intent)
    }

    override fun goToCommentScreen(animeId: String) {
        navigateArg(Screens.CommentsScreen.passID(animeId))
    }

    /**
     * Pops only the top entry; the Boolean result, which is false when nothing could be popped, is
     * ignored.
     */
    override fun goBack() {
        navHostController.popBackStack()
    }

    override fun goWebViewScreen() {
        navigate(Screens.WebViewScreen)
    }

    override fun goToFilterScreen() {
        navigate(Screens.FilterScreen)
    }

    override fun goToGameScreen() {
        navigate(Screens.GameScreen)
    }

    /**
     * Here singleTop only stops a second copy when my-tickets is already on top; without
     * removeFromHistory, the rest of the stack stays and restoreState is set.
     */
    override fun goToMyTicketScreen() {
        navigate(Screens.MyTicketScreen, singleTop = true)
    }

    override fun goToScratchHomeScreenPopUp() {
        navigate(Screens.ScratchHomeScreen, removeBackStack = true)
    }

    override fun goToScratchScreen(ticketId: String) {
        navigateArg(Screens.ScratchScreen.passID(ticketId))
    }

    override fun goToThemeScreen() {
        navigate(Screens.ThemeScreen)
    }

    override fun goToChatScreen() {
        navigate(Screens.ChatScreen)
    }

    override fun goToWatchedScreen() {
        navigate(Screens.WatchedListScreen)
    }

    override fun goToWheelScreen() {
        navigate(Screens.WheelScreen)
    }

    override fun goToHaremScreen() {
        navigate(Screens.HaremScreen)
    }

    override fun goToHaremGameScreen() {
        navigate(Screens.HaremGameScreen)
    }

    /**
     * Applies one back-stack policy per call: removeFromHistory takes priority over
     * removeBackStack, and when neither is set the target is pushed on top with restoreState.
     */
    private fun navigate(
        screens: Screens,
        removeFromHistory: Boolean = false,
        singleTop: Boolean = false,
        removeBackStack: Boolean = false
    ) {
        navHostController.navigate(screens.route) {
            if (removeFromHistory) {
                if (singleTop) {
                    // Popping the whole graph inclusively removes every entry, even when the start
                    // destination is no longer on the stack, so the new screen becomes the only entry.
                    popUpTo(navHostController.graph.id) { inclusive = true }
                } else {
                    popUpTo(0) { saveState = false }
                }
            } else if (removeBackStack) {
                // The pop is inclusive, so an existing entry for this route is removed too and the
                // new one replaces it rather than stacking; if the route is not on the stack,
                // nothing is popped.
                popUpTo(screens.route) { inclusive = true }
            } else {
                // Restores whatever state the controller saved for this destination when it was
                // earlier popped with saveState; if nothing was saved, the screen starts fresh.
                restoreState = true
            }
            // This is applied in every branch, so it also combines with the clearing pops above.
            launchSingleTop = singleTop
        }
    }

    /**
     * Uses the same policy as navigate but takes an already-built route string and has no
     * removeBackStack option. With removeFromHistory and singleTop, it pops to startDestination
     * non-inclusively, which leaves that entry below the new screen.
     */
    private fun navigateArg(
        route: String,
        removeFromHistory: Boolean = false,
        singleTop: Boolean = false
    ) {
        navHostController.navigate(route) {
            if (removeFromHistory) {
                if (singleTop) {
                    popUpTo(startDestination) // Only pop up to the start destination
                } else {
                    popUpTo(0) { saveState = false } // Pop up to the root and don't save state
                }
            } else {
                restoreState = true // Restore any previously saved state
            }
            launchSingleTop = singleTop // Only create a new instance if not already on top
        }
    }
}
