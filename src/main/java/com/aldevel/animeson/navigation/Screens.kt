/*
 * Gives each destination a sealed singleton that carries its route pattern, taken from the
 * matching Path entry, so callers can match on a closed set of screens. Screens that take an
 * argument add a builder that turns a concrete value into the filled route string. Callers
 * navigate to that filled string instead of the bare pattern.
 */
package com.aldevel.animeson.navigation

import android.net.Uri

sealed class Screens(val route: String) {
  object Home : Screens(Path.HOME.path)
  object SeeAll : Screens(Path.SEE_ALL.path) {
    /**
     * The title goes in as-is, so it must fit in one path segment: "Top" gives SEE_ALL/Top, while
     * a title containing "/" would add a further segment.
     */
    fun passTitle(title: String): String {
      return "SEE_ALL/$title"
    }
  }

  object Notification : Screens(Path.NOTIFICATION.path)
  object ReleaseCalendarScreen : Screens(Path.RELEASE_CALENDAR.path)
  object MyList : Screens(Path.MY_LIST.path)
  object Download : Screens(Path.DOWNLOAD.path) {
    /**
     * Both values pass through Uri.encode, so a url that contains slashes, '?' or '&' becomes
     * percent escapes and cannot split the query into extra parameters.
     */
    fun passParameters(url: String, fileName: String): String {
      return "DOWNLOAD?url=${Uri.encode(url)}&fileName=${Uri.encode(fileName)}"
    }
  }

  object Profile : Screens(Path.PROFILE.path)
  object BillingScreen : Screens(Path.BILLING_SCREEN.path)
  object AyaScreen : Screens(Path.AYA_SCREEN.path)
  object Security : Screens(Path.SECURITY.path)
  object HelpScreen : Screens(Path.HELP.path)
  object LanguageScreen : Screens(Path.LANGUAGE.path)
  object Splash : Screens(Path.SPLASH.path)
  object Login : Screens(Path.LOGIN.path)
  object SignUp : Screens(Path.SIGNUP.path)
  object AuthLanding : Screens(Path.AUTH_LANDING_SCREEN.path)
  object UserInterest : Screens(Path.USER_INTEREST.path)
  object UserInformation : Screens(Path.USER_INFORMATION.path)
  object GameScreen : Screens(Path.GAME_SCREEN.path)
  object ScratchHomeScreen : Screens(Path.SCRATCH_HOME.path)
  object ScratchScreen : Screens(Path.SCRATCH_SCREEN.path) {
    /**
     * Appends the ticket id unchanged as a single segment, so an id of 42 gives SCRATCH_SCREEN/42.
     */
    fun passID(ticketId: String): String {
      return "SCRATCH_SCREEN/$ticketId"
    }
  }

  object WebViewScreen : Screens(Path.WEBVIEW_SCREEN.path)
  object BuyTicketScreen : Screens(Path.BUY_TICKET.path)
  object MyTicketScreen : Screens(Path.MY_TICKET.path)
  object ThemeScreen : Screens(Path.THEME_SCREEN.path)
  object ChatScreen : Screens(Path.CHAT_SCREEN.path)
  object WheelScreen : Screens(Path.WHEEL_SCREEN.path)
  object HaremGameScreen : Screens(Path.HAREM_GAME_SCREEN.path)
  object HaremScreen : Screens(Path.HAREM_SCREEN.path)
  object WatchedListScreen : Screens(Path.WATCHED_LIST_SCREEN.path)
  object RequestPermissionScreen : Screens(Path.REQUEST_PERMISSION_SCREEN.path)
  object SearchScreen : Screens(Path.SEARCH_SCREEN.path)
  object BestOfUserScreen : Screens(Path.BEST_OF_USER.path)
  object VideoScreen : Screens(Path.VIDEO_SCREEN.path) {
    fun passID(id: String): String {
      return "VIDEO_SCREEN/$id"
    }
  }
  object FilterScreen : Screens(Path.FILTER.path)
  object CommentsScreen : Screens(Path.COMMENT.path){
    /**
     * Like the other passID builders, this adds the raw id as one path segment, so abc gives
     * COMMENT/abc.
     */
    fun passID(animeId: String): String{
      return "COMMENT/$animeId"
    }
  }
  object Detail : Screens(Path.DETAIL.path) {
    fun passID(pokeID: String): String {
      return "DETAIL/$pokeID"
    }
  }
}
