/*
 * Lists the route strings for the app's screens, one enum constant per screen, each with a
 * hasDeeplink flag that defaults to false. Brace segments such as {title} or {id} are placeholders
 * for arguments that are filled in at navigation time. DOWNLOAD is the exception: it carries its
 * two values as query parameters rather than path segments.
 */
package com.aldevel.animeson.navigation

enum class Path(val path: String, val hasDeeplink: Boolean = false) {
    HOME("HOME"),
    SEE_ALL(path = "SEE_ALL/{title}"),
    NOTIFICATION("NOTIFICATION"),
    RELEASE_CALENDAR("RELEASE_CALENDAR"),
    MY_LIST("MY_LIST"),
    DOWNLOAD("DOWNLOAD?url={url}&fileName={fileName}"),
    PROFILE("PROFILE"),
    BILLING_SCREEN("BILLING_SCREEN"),
    LANGUAGE("LANGUAGE"),
    SECURITY("SECURITY"),
    HELP("HELP"),
    SPLASH("SPLASH"),
    LOGIN("LOGIN"),
    SIGNUP("SIGNUP"),
    USER_INTEREST("USER_INTEREST"),
    SEARCH_SCREEN(path = "SEARCH_SCREEN/{query}"),
    BEST_OF_USER("BEST_OF_USER"),
    VIDEO_SCREEN("VIDEO_SCREEN/{id}"),
    FILTER("FILTER"),
    AYA_SCREEN("AYA_SCREEN"),
    COMMENT("COMMENT/{animeId}"),
    USER_INFORMATION("USER_INFORMATION"),
    GAME_SCREEN("GAME_SCREEN"),
    SCRATCH_HOME("SCRATCH_HOME"),
    BUY_TICKET("BUY_TICKET"),
    MY_TICKET("MY_TICKET"),
    SCRATCH_SCREEN("SCRATCH_SCREEN/{ticketId}"),
    WEBVIEW_SCREEN("WEBVIEW_SCREEN"),
    THEME_SCREEN("THEME_SCREEN"),
    CHAT_SCREEN("CHAT_SCREEN"),
    WHEEL_SCREEN("WHEEL_SCREEN"),
    REQUEST_PERMISSION_SCREEN("REQUEST_PERMISSION_SCREEN"),
    HAREM_GAME_SCREEN("HAREM_GAME_SCREEN"),
    HAREM_SCREEN("HAREM_SCREEN"),
    WATCHED_LIST_SCREEN("WATCHED_LIST_SCREEN"),
    AUTH_LANDING_SCREEN("AUTH_LANDING_SCREEN"),
    /**
     * This is the only constant that sets hasDeeplink to true, passed positionally as the second
     * constructor argument.
     */
    DETAIL(path = "DETAIL/{pokeId}",true)
}
