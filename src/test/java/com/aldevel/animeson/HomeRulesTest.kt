/*
 * Robolectric tests of home feed rules against the test servers. They check that a failed load can
 * be retried, that a 401 clears the token and shows login, that adult cards are gated by premium
 * status, and that paging in three list view models stops at the server's last page. Tests edit
 * servers.state under its lock and put edited fixtures back in finally blocks, so later tests see
 * the fixtures they expect.
 */
package com.aldevel.animeson

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.aldevel.animeson.data.preference.AppPreferences
import com.android.billingclient.api.StandInPlayStore
import com.aldevel.animeson.screens.home.seeall.SeeAllViewModel
import com.aldevel.animeson.screens.mylist.MyListViewModel
import com.aldevel.animeson.screens.profile.watched.WatchedViewModel
import com.aldevel.animeson.stubs.int
import com.aldevel.animeson.stubs.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h2200dp")
class HomeRulesTest : AppTest() {

    @Test
    fun homeErrorRetriesAndA401ClearsTheTokenAndGoesToLogin() {
        loggedIn("token-ayse", "3")
        val blade = servers.state.anime.first()
        // Removing the first anime's photo link makes the home load fail with the error screen; it
        // is put back before Try Again so the retry succeeds.
        val photo = synchronized(servers.state) { blade.remove("animeWebPhotoLink") }
        val first = try {
            launch().also { Ui.waitFor("Try Again") }
        } finally {
            synchronized(servers.state) { blade.add("animeWebPhotoLink", photo) }
        }
        Ui.tap("Try Again")
        Ui.waitFor("Animeson Recommends")
        // Tearing the first activity down keeps it from running alongside the next launch.
        first.pause().stop().destroy()

        // With an expired token the retry gets a 401, which clears the token and shows the login
        // form.
        loggedIn("token-expired", "3")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("animeson://home")))
        Ui.waitFor("Try Again")
        Ui.tap("Try Again")
        Ui.waitFor("Username")
        assertEquals("", AppPreferences.token)
    }

    @Test
    fun adultCardsShowThePopupToMembersAndOpenForPremium() {
        loggedIn("token-ayse", "3")
        val member = launch()
        home()
        Ui.tap("See All")
        Ui.scrollUntil("Velvet Night")
        Ui.tap("Velvet Night")
        Ui.waitFor("This content is for adults only.")
        // The popup text appears exactly once, and the card's description must not be shown.
        assertEquals(1, Ui.texts().count { it.startsWith("This content is for adults only.") })
        assertFalse(Ui.has("Bir gece kulübünün perde arkası."))
        member.pause().stop().destroy()

        // kaan's Play subscription is verified by the splash, which makes him premium.
        StandInPlayStore.addPurchaseForTest("gp-purchase-kaan", "animeson_premium")
        try {
            loggedIn("token-kaan", "2")
            launch()
            home()
            assertTrue(Ui.until { AppPreferences.isPremiumPlus })
            Ui.tap("See All")
            Ui.scrollUntil("Velvet Night")
            Ui.tap("Velvet Night")
            Ui.waitFor("Bir gece kulübünün perde arkası.")
        } finally {
            StandInPlayStore.purchases.clear()
        }
    }

    @Test
    fun pagingStopsWhereTheServersNextLinkEnds() {
        val s = servers.state
        val me = synchronized(s) {
            // The new id is one above the highest, so no fixture user is overwritten.
            val id = s.users.maxOf { it.int("id") } + 1
            s.users += obj("id" to id, "username" to "pager", "email" to "p@example.com").also { s.initUser(it, 10.0) }
            s.tokens["token-pager"] = id
            (1..12).forEach { s.toggle(s.toWatch, "toWatch", id, it); s.toggle(s.watched, "watched", id, it) }
            id
        }
        loggedIn("token-pager", "$me")
        val provider = ViewModelProvider(launch().get())

        val seeAll = provider[SeeAllViewModel::class.java].apply { order = "-animeCreateTime" }
        val myList = provider[MyListViewModel::class.java]
        val watched = provider[WatchedViewModel::class.java]
        val lists: List<Triple<() -> Unit, () -> List<String>, () -> Boolean>> = listOf(
            Triple(seeAll::loadNextItems, { seeAll.state.items.map { it.animeId } }, { seeAll.state.endReached }),
            Triple(myList::loadNextItems, { myList.state.animeList.map { it.animeId } }, { myList.state.endReached }),
            Triple(watched::loadNextItems, { watched.state.animeList.map { it.animeId } }, { watched.state.endReached }),
        )
        // Expected ids after the second page: 14 anime in creation-time order for see-all, and 12
        // down to 1 for the two user lists.
        val pageTwo = listOf(listOf(1, 5, 10, 3, 13, 9, 14, 7, 11, 2, 8, 4, 12, 6), (12 downTo 1).toList(), (12 downTo 1).toList())
        // For each list, the first load gives exactly 10 items and is not at the end; the second
        // appends the rest and sets endReached because the server's next link ends.
        lists.forEachIndexed { i, (load, ids, end) ->
            load()
            assertTrue(Ui.until { ids().size == 10 })
            assertFalse(end())
            load()
            assertTrue(Ui.until { ids().size > 10 })
            assertEquals(pageTwo[i].map(Int::toString), ids())
            assertTrue(end())
        }
    }

    /** Waits for the home feed, once the splash has left the screen. */
    private fun home() = assertTrue(Ui.until { Ui.has("Animeson Recommends") && !Ui.has("Demo Developer") })
}
