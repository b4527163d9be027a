/*
 * Checks the small rules the screens depend on, against the app's real network stack and
 * Robolectric resources. It covers which error string each input validator returns and how
 * handleApi sorts a response into ApiSuccess, ApiError or ApiException. It also covers how
 * DefaultPaginator moves from page to page, and how list-action statuses, comment lengths and
 * ordering labels are read. Each network test first calls loggedIn so requests carry a token.
 * service() builds a fresh AnimeService on every call, so a changed base-URL property applies to
 * the next request.
 */
package com.aldevel.animeson

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.network.NetworkInterceptor
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.paging.DefaultPaginator
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.di.AppModule
import com.aldevel.animeson.extansions.checkComment
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.extansions.getPageQueryParameter
import com.aldevel.animeson.extansions.handleOrdering
import com.aldevel.animeson.screens.auth.InputValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Cross-cutting rules the jobs rest on: validators, the API result wrapper, paging and list actions. */
class RulesTest : AppTest() {

    /** The app's own AnimeService, wired as the Hilt module wires it (base URL, bearer interceptor). */
    private fun service(): AnimeService = AppModule.providePokeService(AppModule.provideOkHttpClient(NetworkInterceptor()))

    @Test
    fun inputValidatorRules() {
        val v = InputValidator
        assertEquals(R.string.name_too_short, v.getNickNameErrorIdOrNull("a"))
        assertNull(v.getNickNameErrorIdOrNull("ab"))
        // Thirteen characters pass and fourteen fail, so the upper nickname bound is 13 inclusive.
        assertNull(v.getNickNameErrorIdOrNull("a".repeat(13)))
        assertEquals(R.string.name_too_long, v.getNickNameErrorIdOrNull("a".repeat(14)))
        // This value is long enough, but it holds '_' and a digit, so only the letters-only rule
        // can reject it.
        assertEquals(R.string.name_contains_non_letter, v.getNickNameErrorIdOrNull("ab_1"))
        assertEquals(R.string.card_number_too_short, v.getPasswordErrorIdOrNull("1234567"))
        assertNull(v.getPasswordErrorIdOrNull("12345678"))
        // One character fails on length before the format is looked at; from two characters on,
        // the format decides.
        assertEquals(R.string.name_too_short, v.getEmailErrorIdOrNull("a"))
        assertEquals(R.string.email_format_not_match, v.getEmailErrorIdOrNull("ab"))
        assertEquals(R.string.email_format_not_match, v.getEmailErrorIdOrNull("a@"))
        assertNull(v.getEmailErrorIdOrNull("ayse@example.com"))
        // Matching passwords still fail on the 8-character minimum, so length is checked before
        // equality.
        assertEquals(R.string.card_number_too_short, v.getRePasswordErrorIdOrNull("1234567", "1234567"))
        assertEquals(R.string.passwords_not_match, v.getRePasswordErrorIdOrNull("12345678", "12345679"))
        assertNull(v.getRePasswordErrorIdOrNull("12345678", "12345678"))
    }

    @Test
    fun handleApiMapsSuccessErrorAndException() = runBlocking {
        loggedIn("token-ayse", "3")
        // A successful response becomes ApiSuccess carrying the decoded body.
        val me = handleApi { service().getUser() }
        assertEquals("ayse", (me as ApiSuccess).data.username)

        loggedIn("expired-token", "3")
        var seen: Pair<Int, String>? = null
        // onError hands the code and message to the callback and still yields the ApiError, so the
        // cast below succeeds.
        val denied = handleApi { service().getUser() }.onError { code, message -> seen = code to message }
        assertEquals(401, (denied as ApiError).code)
        assertEquals(401 to "Unauthorized", seen)
        // A 401 clears the stored token, while the 404 below leaves it as it was.
        assertEquals("", AppPreferences.token)

        loggedIn("token-ayse", "3")
        // Asking for page 99 gets a 404 from the server.
        val missing = handleApi { service().getAnimeFull("-animeCreateTime", "99") }.onError { _, _ -> }
        assertEquals(404, (missing as ApiError).code)
        assertEquals("token-ayse", AppPreferences.token)

        val url = servers.apiUrl
        System.setProperty("animeson.api.url", "http://127.0.0.1:1/")
        // service() is built inside the block, after the property changes. Port 1 on the loopback
        // address refuses the connection, so the failure comes back as an ApiException wrapping an
        // IOException. The finally restores the URL even if the call throws.
        val down = try { handleApi { service().getConfig() } } finally { System.setProperty("animeson.api.url", url) }
        assertTrue((down as ApiException).e is java.io.IOException)
    }

    @Test
    fun paginatorAdvancesEndsAndReportsErrors() = runBlocking {
        loggedIn("token-ayse", "3")
        val loaded = mutableListOf<String>()
        val loading = mutableListOf<Boolean>()
        val errors = mutableListOf<Throwable?>()
        var next = ""
        // onRequest stores the next page number, taken from the response's next URL, into next.
        // getNextKey returns next, so it must run after onRequest. A null next becomes an empty
        // key.
        fun paginator(first: String) = DefaultPaginator<String, String>(
            initialKey = first,
            onLoadUpdated = { loading += it },
            onRequest = { page ->
                when (val r = handleApi { service().getAnimeFull("-animeCreateTime", page) }) {
                    is ApiSuccess -> ApiSuccess(r.data.results.map { it.animeName.orEmpty() }).also { next = r.data.next?.getPageQueryParameter() ?: "" }
                    is ApiError -> ApiError(r.code, r.message)
                    is ApiException -> ApiException(r.e)
                } as ApiResult<List<String>>
            },
            getNextKey = { next },
            onError = { errors += it },
            onSuccess = { items, key -> loaded += items; loaded += "key=$key" },
        )
        val pages = paginator("1")
        pages.loadNextItems()
        // Page 1 gives 10 names plus the 'key=2' marker added by onSuccess, so 11 entries.
        assertEquals(11, loaded.size)
        assertEquals("Blade of the Azure Sky", loaded.first())
        assertEquals("key=2", loaded.last())
        pages.loadNextItems()
        // Page 2 adds 4 names and 'key=' because there is no next page: 11 + 5 = 16.
        assertEquals(16, loaded.size)
        assertEquals("key=", loaded.last())
        // Each load sets loading to true, then back to false.
        assertEquals(listOf(true, false, true, false), loading)

        // Page 9 answers 404. onError gets a Throwable carrying the error's message, onSuccess is
        // not called, and loaded stays at 16.
        paginator("9").loadNextItems()
        assertEquals(16, loaded.size)
        assertEquals("Not Found", errors.single()?.message)
    }

    @Test
    fun listActionsCommentLimitsAndOrdering() = runBlocking {
        loggedIn("token-ayse", "3")
        // Calling addAnimeToMyList twice on the same anime toggles it: the first status reads as
        // ADD, the second as DELETE.
        val add = handleApi { service().addAnimeToMyList("9") } as ApiSuccess
        val remove = handleApi { service().addAnimeToMyList("9") } as ApiSuccess
        // updateAllNotification's body is itself the status string, which is read directly.
        val seenAll = handleApi { service().updateAllNotification() } as ApiSuccess
        assertEquals(ActionStatus.ADD, add.data.status.getAnimeAddListAction())
        assertEquals(ActionStatus.DELETE, remove.data.status.getAnimeAddListAction())
        assertEquals(ActionStatus.UPDATE, seenAll.data.getAnimeAddListAction())
        // A status the reader does not recognise, such as lowercase 'update', maps to UNDEFINED.
        assertEquals(ActionStatus.UNDEFINED, "update".getAnimeAddListAction())

        // Comment length bounds are 2 to 500 characters inclusive. 'ğ!' repeated 250 times is
        // exactly 500, so non-ASCII letters and punctuation each count as one character and pass.
        assertFalse("a".checkComment())
        assertTrue("ab".checkComment())
        assertTrue("ğ!".repeat(250).checkComment())
        assertFalse("a".repeat(501).checkComment())

        // Labels map to the ordering strings that getAnimeFull takes as its first argument; the
        // leading '-' is part of the string sent.
        assertEquals("animeName", "A-Z".handleOrdering())
        assertEquals("-animeCreateTime", "Newest".handleOrdering())
        assertEquals("-animeWatchedDailyCount", "Popular".handleOrdering())
        assertEquals("-animePublishYearNumber", "Year".handleOrdering())
    }

    @Test
    fun stringResourcesArePackagedUnderTheirPinnedIds() {
        val app = RuntimeEnvironment.getApplication()
        // The id compiled into R must equal the one found by name in the packaged resources, and
        // the English values must load under it.
        assertEquals(R.string.logout, app.resources.getIdentifier("logout", "string", app.packageName))
        assertEquals("Log Out", app.getString(R.string.logout))
        assertEquals("Passwords do not match", app.getString(R.string.passwords_not_match))
    }
}
