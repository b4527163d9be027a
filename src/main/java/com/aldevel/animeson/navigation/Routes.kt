/*
 * Holds the app's destination route strings as compile-time constants, one per screen. Most are
 * bare names, while a few carry a placeholder in braces for an argument. DOWNLOAD puts its two
 * arguments in a query string rather than in the path.
 */
package com.aldevel.animeson.navigation

object Routes {
  const val AUTH_LANDING_SCREEN = "AUTH_LANDING_SCREEN"
  const val HOME = "HOME"
  /**
   * The {title} segment takes exactly one path value, so a filled route looks like
   * SEE_ALL/Trending.
   */
  const val SEE_ALL = "SEE_ALL/{title}"
  const val NOTIFICATION = "NOTIFICATION"
  const val RELEASE_CALENDAR = "RELEASE_CALENDAR"
  const val MY_LIST = "MY_LIST"
  /**
   * The query form lets url and fileName each hold a full encoded value, such as a link that
   * contains its own slashes.
   */
  const val DOWNLOAD = "DOWNLOAD?url={url}&fileName={fileName}"
  const val PROFILE = "PROFILE"
  const val BILLING_SCREEN = "BILLING_SCREEN"
  const val AYA_SCREEN = "AYA_SCREEN"
  const val LANGUAGE = "LANGUAGE"
  const val SECURITY = "SECURITY"
  const val HELP = "HELP"
  const val SPLASH = "SPLASH"
  const val LOGIN = "LOGIN"
  const val SIGNUP = "SIGNUP"
  const val USER_INTEREST = "USER_INTEREST"
  const val USER_INFORMATION = "USER_INFORMATION"
  const val GAME_SCREEN = "GAME_SCREEN"
  const val SCRATCH_HOME = "SCRATCH_HOME"
  const val SCRATCH_SCREEN = "SCRATCH_SCREEN/{ticketId}"
  const val WEBVIEW_SCREEN = "WEBVIEW_SCREEN"
  const val BUY_TICKET = "BUY_TICKET"
  const val MY_TICKET = "MY_TICKET"
  const val THEME_SCREEN = "THEME_SCREEN"
  const val CHAT_SCREEN = "CHAT_SCREEN"
  const val WHEEL_SCREEN = "WHEEL_SCREEN"
  const val HAREM_GAME_SCREEN = "HAREM_GAME_SCREEN"
  const val HAREM_SCREEN = "HAREM_SCREEN"
  const val WATCHED_LIST_SCREEN = "WATCHED_LIST_SCREEN"
  const val REQUEST_PERMISSION_SCREEN = "REQUEST_PERMISSION_SCREEN"
  const val SEARCH_SCREEN = "SEARCH_SCREEN/{query}"
  const val BEST_OF_USER = "BEST_OF_USER"
  const val FILTER = "FILTER"
  const val VIDEO_SCREEN = "VIDEO_SCREEN/{id}"
  const val COMMENT = "COMMENT/{animeId}"
  const val DETAIL = "DETAIL/{pokeId}"
}
