/*
 * Each constant carries a URI pattern. Names in braces are placeholders that Navigation matches to
 * route arguments, in the path or, as for DOWNLOAD_SCREEN_DEEPLINK, in the query string.
 */
package com.aldevel.animeson.navigation

/**
 * Deep link URI patterns of the graph's destinations; each host is declared in the manifest and
 * each argument of the route appears here under the same name.
 */
enum class DeepLinks(val uri: String) {
    LOGIN_SCREEN_DEEPLINK("animeson://login"),
    SIGNUP_SCREEN_DEEPLINK("animeson://signup"),
    MY_LIST("animeson://my_list"),
    BEST_OF_USER("animeson://best_of_user"),
    /**
     * The url value is itself a URL, so it has to be percent-encoded to fit inside this query.
     */
    DOWNLOAD_SCREEN_DEEPLINK("animeson://download?url={url}&fileName={fileName}"),
    PROFILE_SCREEN_DEEPLINK("animeson://profile"),
    RELEASE_CALENDAR("animeson://release_calendar"),
    NOTIFICATION("animeson://notification"),
    GAME_SCREEN("animeson://game_screen"),
    RECENTLY_ADD_ALL("animeson://see_all/{title}"),
    COMMENTS("animeson://comments/{animeId}"),
    DETAIL_SCREEN_DEEPLINK("animeson://detail/{pokeId}"),
}
