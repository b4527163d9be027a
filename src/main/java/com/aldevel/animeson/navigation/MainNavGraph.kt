package com.aldevel.animeson.navigation

import android.Manifest
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.aldevel.animeson.billing.BillingScreen
import com.aldevel.animeson.permission.RequestMultiplePermissions
import com.aldevel.animeson.screens.AyaScreen
import com.aldevel.animeson.screens.auth.AuthLandingScreen
import com.aldevel.animeson.screens.auth.login.LoginScreen
import com.aldevel.animeson.screens.auth.signup.SignUpScreen
import com.aldevel.animeson.screens.bestofuser.MostPointScreen
import com.aldevel.animeson.screens.chat.ChatScreen
import com.aldevel.animeson.screens.detail.DetailScreen
import com.aldevel.animeson.screens.detail.comments.CommentsScreen
import com.aldevel.animeson.screens.download.DownloadScreen
import com.aldevel.animeson.screens.home.HomeScreen
import com.aldevel.animeson.screens.home.notification.NotificationScreen
import com.aldevel.animeson.screens.home.seeall.SeeAllScreen
import com.aldevel.animeson.screens.mylist.MyListScreen
import com.aldevel.animeson.screens.profile.ProfileScreen
import com.aldevel.animeson.screens.profile.games.GamesScreen
import com.aldevel.animeson.screens.profile.games.haremgame.HaremGameScreen
import com.aldevel.animeson.screens.profile.games.scratch.BuyTicketScreen
import com.aldevel.animeson.screens.profile.games.scratch.MyTicketsScreen
import com.aldevel.animeson.screens.profile.games.scratch.ScratchHome
import com.aldevel.animeson.screens.profile.games.scratch.ScratchScreen
import com.aldevel.animeson.screens.profile.games.wheel.WheelScreen
import com.aldevel.animeson.screens.profile.harem.HaremScreen
import com.aldevel.animeson.screens.profile.help.HelpScreen
import com.aldevel.animeson.screens.profile.language.LanguageScreen
import com.aldevel.animeson.screens.profile.security.SecurityScreen
import com.aldevel.animeson.screens.profile.theme.ThemeScreen
import com.aldevel.animeson.screens.profile.watched.WatchedScreen
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarScreen
import com.aldevel.animeson.screens.search.SearchScreen
import com.aldevel.animeson.screens.splash.SplashScreen
import com.aldevel.animeson.screens.usersetup.UserInformationScreen
import com.aldevel.animeson.screens.usersetup.UserInterestScreen
import com.aldevel.animeson.screens.videoplayer.WebViewPage
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable

/**
 * startDestination defaults to the Splash route. Any value passed in must match a route registered
 * here or by navGraphBuilder, because the navigation library cannot build a graph whose start
 * destination is missing. navGraphBuilder defaults to an empty lambda, so callers that need no
 * extra screens can leave it out.
 */
@Composable
fun MainNavGraph(
    navController: NavHostController,
    router: Router,
    startDestination: String = Screens.Splash.route,
    navGraphBuilder: NavGraphBuilder.() -> Unit = {}
) {
    // These fade transitions apply to every destination that does not set its own; CommentsScreen
    // is the only one here that overrides them. popEnterTransition is not passed, so Accompanist
    // reuses enterTransition when returning to a screen.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popExitTransition = { fadeOut() },
    ) {
        // Caller-supplied destinations are registered before the built-in ones, so extra routes
        // such as test screens can be added without changing this file.
        navGraphBuilder()
        mainNavigation(router)
        userSetupNavigation(router)
    }
}

/**
 * Both setup screens are declared without deep links or arguments, so they can only be reached by
 * navigating to their routes from inside the app.
 */
private fun NavGraphBuilder.userSetupNavigation(router: Router) {
    composable(route = Screens.UserInterest.route) {
        UserInterestScreen(router)
    }
    composable(route = Screens.UserInformation.route) {
        UserInformationScreen(router)
    }
}

@ExperimentalMaterial3Api
@ExperimentalAnimationApi
private fun NavGraphBuilder.mainNavigation(router: Router) {
    // Splash has no deep link, so it is only entered as the default start destination or through
    // an explicit navigation call.
    composable(
        route = Screens.Splash.route,
    ) {
        SplashScreen(router)
    }
    // The URI pattern comes from a DeepLinks entry and is wrapped directly in NavDeepLink. The
    // literal-pattern destinations below instead use the navDeepLink builder.
    composable(
        route = Screens.Login.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.LOGIN_SCREEN_DEEPLINK.uri))
    ) {
        LoginScreen(router)
    }
    composable(
        route = Screens.SignUp.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.SIGNUP_SCREEN_DEEPLINK.uri))
    ) {
        SignUpScreen(router)
    }
    composable(route = Screens.AuthLanding.route) {
        AuthLandingScreen(router)
    }
    // AyaScreen is the only destination that receives no Router.
    composable(route = Screens.AyaScreen.route) {
        AyaScreen()
    }
    composable(
        route = Screens.Home.route,
        deepLinks = listOf(navDeepLink { uriPattern = "animeson://home" })
    ) {
        HomeScreen(router)
    }
    composable(
        route = Screens.ScratchHomeScreen.route,
        deepLinks = listOf(navDeepLink { uriPattern = "animeson://scratch_home" })
    ) {
        ScratchHome(router)
    }
    composable(
        route = Screens.BuyTicketScreen.route,
        deepLinks = listOf(navDeepLink { uriPattern = "animeson://buy_ticket" })
    ) {
        BuyTicketScreen(router)
    }
    composable(
        route = Screens.MyTicketScreen.route,
        deepLinks = listOf(navDeepLink { uriPattern = "animeson://my_tickets" })
    ) {
        MyTicketsScreen(router)
    }
    composable(route = Screens.MyList.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.MY_LIST.uri))) {
        MyListScreen(router)
    }
    composable(
        route = Screens.BillingScreen.route,
        deepLinks = listOf(navDeepLink { uriPattern = "animeson://billing" })
    ) {
        BillingScreen(router)
    }
    composable(
        route = Screens.BestOfUserScreen.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.BEST_OF_USER.uri))
    ) {
        MostPointScreen(router)
    }
    // Both arguments are declared as strings so that route and deep-link values are parsed as
    // text. They are read as nullable and passed on unchanged, so DownloadScreen must handle null.
    // The later destinations substitute an empty string instead.
    composable(
        route = Screens.Download.route,
        arguments = listOf(
            navArgument("url") {
                type = NavType.StringType
            },
            navArgument("fileName") {
                type = NavType.StringType
            },
        ),
        deepLinks = listOf(NavDeepLink(DeepLinks.DOWNLOAD_SCREEN_DEEPLINK.uri))
    ) {
        // fileName is read first, but the screen's parameter order is router, url, fileName, so
        // the two values must not be swapped.
        val fileName = it.arguments?.getString("fileName")
        val url = it.arguments?.getString("url")
        DownloadScreen(router, url, fileName)
    }
    composable(
        route = Screens.WebViewScreen.route
    ) {
        WebViewPage(router)
    }
    composable(
        route = Screens.Profile.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.PROFILE_SCREEN_DEEPLINK.uri))
    ) {
        ProfileScreen(router)
    }
    composable(route = Screens.LanguageScreen.route) {
        LanguageScreen(router)
    }
    composable(route = Screens.Security.route) {
        SecurityScreen(router)
    }
    composable(route = Screens.HelpScreen.route) {
        HelpScreen(router)
    }
    composable(route = Screens.SearchScreen.route) {
        SearchScreen(router)
    }
    composable(route = Screens.HaremScreen.route) {
        HaremScreen(router)
    }
    composable(route = Screens.HaremGameScreen.route) {
        HaremGameScreen(router)
    }
    composable(route = Screens.ReleaseCalendarScreen.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.RELEASE_CALENDAR.uri))) {
        ReleaseCalendarScreen(router)
    }
    composable(route = Screens.Notification.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.NOTIFICATION.uri))) {
        NotificationScreen(router)
    }
    composable(route = Screens.GameScreen.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.GAME_SCREEN.uri))) {
        GamesScreen(router)
    }
    composable(route = Screens.WheelScreen.route,
    deepLinks = listOf(navDeepLink { uriPattern = "animeson://wheel" })) {
        WheelScreen(router)
    }
    // The screen receives both storage permissions in a single list, so they are requested
    // together rather than one at a time.
    composable(route = Screens.RequestPermissionScreen.route) {
        RequestMultiplePermissions(
            router,
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
    composable(route = Screens.ThemeScreen.route) {
        ThemeScreen(router)
    }
    composable(route = Screens.ChatScreen.route) {
        ChatScreen(router)
    }
    composable(route = Screens.WatchedListScreen.route) {
        WatchedScreen(router)
    }
    // The title argument is not declared in an arguments list, so it is read only if the route or
    // deep link supplies it. When it is missing, SeeAllScreen receives an empty string.
    composable(route = Screens.SeeAll.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.RECENTLY_ADD_ALL.uri))) {
        val title = it.arguments?.getString("title") ?: ""
        SeeAllScreen(router, title)
    }
    // The initial offset equals the full height: on a screen of 800 px the page starts at y = 800,
    // just below the bottom edge, and slides up to 0. The pop exit reverses this. Opening another
    // screen on top only fades this one out.
    composable(
        route = Screens.CommentsScreen.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.COMMENTS.uri)),
        enterTransition = { slideInVertically(initialOffsetY = { it }) },
        exitTransition = { fadeOut() },
        popExitTransition = { slideOutVertically(targetOffsetY = { it }) }
    ) {
        // A missing animeId becomes an empty string rather than null, so CommentsScreen must treat
        // an empty value as "no anime".
        val animeId = it.arguments?.getString("animeId") ?: ""
        CommentsScreen(router, animeId)
    }
    composable(
        route = Screens.Detail.route,
        deepLinks = listOf(NavDeepLink(DeepLinks.DETAIL_SCREEN_DEEPLINK.uri))
    ) {
        // The argument key is "pokeId" and must match the placeholder name used by Screens.Detail
        // and the detail deep link. A missing value is passed on as an empty string.
        val pokeId = it.arguments?.getString("pokeId") ?: ""
        DetailScreen(router, pokeId)
    }
    // ScratchScreen has no deep link, unlike the other scratch screens, so a ticketId can only
    // arrive through in-app navigation. A missing value becomes an empty string.
    composable(
        route = Screens.ScratchScreen.route,
    ) {
        val ticketId = it.arguments?.getString("ticketId") ?: ""
        ScratchScreen(router, ticketId)
    }
}
