/*
 * Keeps the app's user, session, theme, account-flag and anime-related values in one private
 * SharedPreferences store and exposes each as a typed property on a process-wide singleton. init
 * must run first to bind the store. After that, each getter reads its key with a fallback default,
 * and each setter passes a single put through the private edit helper, which saves the change with
 * apply.
 */
package com.aldevel.animeson.data.preference

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {

    /**
     * The store's file name; changing it makes the app read a new, empty store, and values saved
     * under the old name are no longer read.
     */
    private const val NAME = "Animeson"
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Assigned only by init; touching any property before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Each Pair holds the stored key (first) and the value returned when that key is absent
     * (second); renaming a key leaves data saved under the old name unread.
     */
    private val USER_NAME = Pair("name", "")
    private val USER_ID = Pair("id", "")
    private val USER_IMAGE = Pair("image", "")
    /**
     * Dark theme and first-download read as true until a value is stored.
     */
    private val IS_DARK_THEME = Pair("isDarkTheme", true)
    private val IS_PREMIUM_PLUS = Pair("isPremiumPlus", false)
    private val IS_AD_FREE = Pair("isAdFree", false)
    private val IS_MOD = Pair("isMod", false)
    private val IS_GIFTED = Pair("isGifted", false)
    private val IS_SUPPORTER = Pair("isSupporter", false)
    private val IS_FIRST_DOWNLOAD = Pair("isFirstDownload", true)
    /**
     * Reads as "tr" when nothing has been saved.
     */
    private val SELECTED_LANGUAGE = Pair("language", "tr")
    private val TOKEN = Pair("token", "")
    private val DEEPLINK = Pair("deepLink", "")
    private val ANIME_ID = Pair("animeId", "")
    private val ANIME_IMAGE = Pair("animeImage", "")
    private val ANIME_NAME = Pair("animeName", "")
    private val EPISODE = Pair("episode", "")
    private val ONESIGNAL_ID = Pair("oneSignalId", "")
    private val GP_TOKEN = Pair("gpToken", "")
    private val DEVICE_ID = Pair("deviceId", "")

    /**
     * Call once before the first property access; calling again with the same name rebinds to the
     * same underlying store.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * Overloads the member edit() by taking a block: the inner edit() resolves to the member, so
     * the block gets a fresh Editor and apply() saves it. apply updates the in-memory values at
     * once and writes to disk in the background without reporting failure, so a read right after a
     * set already sees the new value.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * getString is typed nullable, so the ?: "" keeps the property non-null; an unset token reads
     * as "".
     */
    var token: String
        get() = preferences.getString(TOKEN.first, TOKEN.second) ?: ""
        set(value) = preferences.edit {
            it.putString(TOKEN.first, value)
        }

    var gpToken: String
        get() = preferences.getString(GP_TOKEN.first, GP_TOKEN.second) ?: ""
        set(value) = preferences.edit {
            it.putString(GP_TOKEN.first, value)
        }

    var oneSignalId: String
        get() = preferences.getString(ONESIGNAL_ID.first, TOKEN.second) ?: ""
        set(value) = preferences.edit {
            it.putString(ONESIGNAL_ID.first, value)
        }

    var deepLink: String
        get() = preferences.getString(DEEPLINK.first, DEEPLINK.second) ?: ""
        set(value) = preferences.edit {
            it.putString(DEEPLINK.first, value)
        }

    var animeId: String
        get() = preferences.getString(ANIME_ID.first, DEEPLINK.second) ?: ""
        set(value) = preferences.edit {
            it.putString(ANIME_ID.first, value)
        }

    var animeImage: String
        get() = preferences.getString(ANIME_IMAGE.first, DEEPLINK.second) ?: ""
        set(value) = preferences.edit {
            it.putString(ANIME_IMAGE.first, value)
        }

    var episode: String
        get() = preferences.getString(EPISODE.first, DEEPLINK.second) ?: ""
        set(value) = preferences.edit {
            it.putString(EPISODE.first, value)
        }

    var animeName: String
        get() = preferences.getString(ANIME_NAME.first, DEEPLINK.second) ?: ""
        set(value) = preferences.edit {
            it.putString(ANIME_NAME.first, value)
        }

    var userName: String
        get() = preferences.getString(USER_NAME.first, USER_NAME.second) ?: ""
        set(value) = preferences.edit {
            it.putString(USER_NAME.first, value)
        }

    var userId: String
        get() = preferences.getString(USER_ID.first, USER_ID.second) ?: ""
        set(value) = preferences.edit {
            it.putString(USER_ID.first, value)
        }

    var userImage: String
        get() = preferences.getString(USER_IMAGE.first, USER_IMAGE.second) ?: ""
        set(value) = preferences.edit {
            it.putString(USER_IMAGE.first, value)
        }

    /**
     * getBoolean returns a non-null primitive, so boolean getters need no elvis fallback.
     */
    var isDark: Boolean
        get() = preferences.getBoolean(IS_DARK_THEME.first, IS_DARK_THEME.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_DARK_THEME.first, value)
        }

    var deviceId: String
        get() = preferences.getString(DEVICE_ID.first, DEVICE_ID.second) ?: ""
        set(value) = preferences.edit {
            it.putString(DEVICE_ID.first, value)
        }

    var isMod: Boolean
        get() = preferences.getBoolean(IS_MOD.first, IS_MOD.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_MOD.first, value)
        }

    var isGifted: Boolean
        get() = preferences.getBoolean(IS_GIFTED.first, IS_GIFTED.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_GIFTED.first, value)
        }

    var isSupporter: Boolean
        get() = preferences.getBoolean(IS_SUPPORTER.first, IS_SUPPORTER.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_SUPPORTER.first, value)
        }

    var isFirstDownload: Boolean
        get() = preferences.getBoolean(IS_FIRST_DOWNLOAD.first, IS_FIRST_DOWNLOAD.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_FIRST_DOWNLOAD.first, value)
        }

    var isPremiumPlus: Boolean
        get() = preferences.getBoolean(IS_PREMIUM_PLUS.first, IS_PREMIUM_PLUS.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_PREMIUM_PLUS.first, value)
        }

    var isAdFree: Boolean
        get() = preferences.getBoolean(IS_AD_FREE.first, IS_AD_FREE.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_AD_FREE.first, value)
        }

    /**
     * Before any set this returns "tr"; after language = "en" it returns "en".
     */
    var language: String
        get() = preferences.getString(SELECTED_LANGUAGE.first, SELECTED_LANGUAGE.second) ?: ""
        set(value) = preferences.edit {
            it.putString(SELECTED_LANGUAGE.first, value)
        }
}
