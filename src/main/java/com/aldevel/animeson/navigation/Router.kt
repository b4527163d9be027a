/*
 * Declares the navigation calls that screens use, with one method per destination, so callers can
 * move between screens without touching the navigation controller. Methods with parameters carry
 * the values a destination needs, such as an id, a title, or a download url and file name.
 * goToVideoScreen also takes a Context because it launches a separate activity rather than a graph
 * destination.
 */
package com.aldevel.animeson.navigation

import android.content.Context

interface Router {
    fun goToSplashScreen()
    fun goToLoginScreen()
    fun goToSignUpScreen()
    fun goToHomeScreen()
    fun goToScratchHomeScreen()
    fun goToScratchHomeScreenPopUp()
    fun goToBuyTicketScreen()
    fun goToMyTicketScreen()
    fun goToProfileScreen()
    fun goToScratchScreen(ticketId:String)
    fun goToFilterScreen()
    fun goToBillingScreen()
    fun goToUserInterestScreen()
    fun goToNotificationScreen()
    fun goToReleaseCalendarScreen()
    fun goToMyListScreen()
    fun goToDownloadScreenNoData(url:String,fileName:String)
    fun goToLanguageScreen()
    fun goToSecurityScreen()
    fun goToDetailScreen(animeId: String)
    fun goToHelpScreen()
    fun goToSeeAllScreen(title: String)
    fun goBack()
    fun goToBestOfUserScreen()
    fun goToRequestPermissionScreen()
    fun goToSearchScreen()
    fun goWebViewScreen()
    fun goToAyaScreen()
    fun goToThemeScreen()
    fun goToCommentScreen(animeId: String)
    fun goToUserInformationScreen()
    fun goToGameScreen()
    fun goToChatScreen()
    fun goToWatchedScreen()
    fun goToWheelScreen()
    fun goToHaremGameScreen()
    fun goToHaremScreen()
    fun goToAuthLandingScreen()

    /**
     * Takes a full deep-link string rather than a screen, so the target is chosen by matching it
     * against the deep links that the implementation's graph declares.
     */
    fun goToDeepLink(deepLink: String)

    /**
     * Launches the video player activity for the given episode.
     * @param currentTime The playback position to start from (default: 0)
     * @param context The context to launch the activity from
     */
    fun goToVideoScreen(
        animeId: String,
        animeImage: String,
        episodeLink: String,
        currentTime: Long = 0L,
        animeName: String,
        episode: String,
        context: Context
    )
}
