/*
 * Exercises the home feed and the lists reached from it and from Profile, checking both the screen
 * and servers.state. Each test either logs in a seeded user or creates a fresh one with user, then
 * launches and waits for text. press, row and titles find cards by position between headers or by
 * title. started and player read the intents Robolectric records for activities the app starts.
 * Reads of notifications and progress hold the state's lock.
 */
package com.aldevel.animeson

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity
import com.aldevel.animeson.stubs.int
import com.aldevel.animeson.stubs.obj
import com.aldevel.animeson.stubs.ts
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home feed, continue watching, see all, notifications, release calendar, my list and watched list. */
@Config(qualifiers = "w360dp-h2200dp")
class HomeJobsTest : AppTest() {

    /**
     * The four rows must list the seeded titles in server order. Cards with an episode start the
     * video player with the title's id, the episode, and for continue watching the saved position
     * in ms.
     */
    @Test
    fun homeFeedShowsTheServerRowsAndEachRowOpensItsCards() {
        loggedIn("token-ayse", "3")
        launch()
        see("Episode 2")
        Ui.expect("2") { badge() }
        Ui.expect(listOf("Iron Comet", "Blade of the Azure Sky")) { row("Continue watching", "New Episodes") }
        Ui.expect(listOf("Blade of the Azure Sky", "Tidal Academy", "Iron Comet")) { row("New Episodes", "Today's Top Hits") }
        Ui.expect(listOf("Blade of the Azure Sky", "Iron Comet", "Harbor of Whispers")) { row("Today's Top Hits", "Animeson Recommends") }
        Ui.expect(listOf("Volley Stars", "Frost Hunter Saga", "Last Train to Orion")) { row("Animeson Recommends", "Home") }

        press("New Episodes", "Tidal Academy")
        player().let { assertEquals("5" to "Episode 3", it.getStringExtra("animeId") to it.getStringExtra("episode")) }
        press("Continue watching", "Iron Comet")
        player().let { assertEquals(300000L, it.getLongExtra("currentTime", 0)); assertEquals("3", it.getStringExtra("animeId")) }
        // This card opens the title's detail page, shown by its description, and BackButton
        // returns to the feed.
        press("Today's Top Hits", "Harbor of Whispers")
        see("Sisli bir limanda kaybolan gemiler.")
        Ui.tap("BackButton")
        see("Animeson Recommends")
        press("Animeson Recommends", "Volley Stars")
        see("Küçük bir kasabanın voleybol takımı.")
    }

    /**
     * Removing a continue-watching card must mark chapter 302 watched with a watched time of 0,
     * leaving only the other title in the row.
     */
    @Test
    fun removingAContinueWatchingCardPostsTheEpisodeWatched() {
        val me = user("rina")
        servers.state.saveProgress(me, 302, 300000, 1420000, false)
        servers.state.saveProgress(me, 103, 600000, 1440000, false)
        launch()
        see("Episode 2")
        // Removal is offered on a long press, not a click.
        press("Continue watching", "Iron Comet", SemanticsActions.OnLongClick)
        see("Iron Comet will be removed from your list")
        Ui.tap("Remove")
        assertTrue(Ui.until { progress(me, 302)?.get("chapterIsWatched")?.asBoolean == true })
        assertEquals(0, progress(me, 302)!!.int("chapterIsWatchedTime"))
        Ui.expect(listOf("Blade of the Azure Sky")) { row("Continue watching", "New Episodes") }
    }

    /**
     * See All must list in server order, page to the last title, and switch one title on and off
     * the user's toWatch list.
     */
    @Test
    fun seeAllOrdersByItsTitlePagesToTheEndAndTogglesMyList() {
        val me = user("sena")
        launch()
        see("Animeson Recommends")
        press("New Episodes", "See All")
        see("All New Episodes")
        Ui.expect(listOf("Blade of the Azure Sky", "Tidal Academy", "Volley Stars")) { titles().take(3) }
        press("All New Episodes", "Tidal Academy")
        assertEquals("5", player().getStringExtra("animeId"))

        Ui.scrollUntil("Crimson Lantern")
        button("Crimson Lantern", "Add")
        see("Crimson Lantern will be added to your list")
        Ui.tap("Add")
        // The server must hold the entry before the card's button changes to Remove.
        assertTrue(Ui.until { servers.state.toWatch.any { it.int("toWatchUser") == me && it.int("toWatchAnime") == 6 } })
        assertTrue(Ui.until { hasButton("Crimson Lantern", "Remove") })
        button("Crimson Lantern", "Remove")
        see("Crimson Lantern will be removed from your list")
        Ui.tap("Remove")
        assertTrue(Ui.until { servers.state.toWatch.none { it.int("toWatchUser") == me } && hasButton("Crimson Lantern", "Add") })

        Ui.tap("BackButton")
        see("Animeson Recommends")
        press("Today's Top Hits", "See All")
        see("Frost Hunter Saga")
        Ui.expect(listOf("Blade of the Azure Sky", "Volley Stars", "Frost Hunter Saga")) { titles().take(3) }
        press("Today's Top Hits", "Volley Stars")
        see("Küçük bir kasabanın voleybol takımı.")
        // started() takes the next recorded intent, and the player intent was already taken above,
        // so null means this press started no activity.
        assertEquals(null, started())
    }

    /**
     * Two unseen notifications give a badge of 2. Opening the one for chapter 309 marks only it
     * seen and the badge drops to 1. Mark all read leaves no count, so the text after the bell is
     * the preview title. Delete All empties both the server and the screen.
     */
    @Test
    fun notificationsAreMarkedSeenReadAndDeletedOnTheServerAndTheBadgeFollows() {
        val me = user("nora")
        notify(me, 112, seen = false)
        notify(me, 309, seen = false)
        notify(me, 1007, seen = true)
        launch()
        see("Animeson Recommends")
        Ui.expect("2") { badge() }
        Ui.tap("Notifications")
        see("Mark all read")
        listOf("Blade of the Azure Sky", "Iron Comet", "Volley Stars").forEach(::see)
        Ui.tap("Iron Comet")
        assertTrue(Ui.until { seen(me) == mapOf(112 to false, 309 to true, 1007 to true) })
        Ui.tap("BackButton")
        assertTrue(Ui.until { badge() == "1" })

        Ui.tap("Notifications")
        see("Mark all read")
        Ui.tap("Mark all read")
        assertTrue(Ui.until { seen(me).values.all { it } })
        Ui.tap("BackButton")
        assertTrue(Ui.until { Ui.has("Animeson Recommends") && badge() == "Blade of the Azure Sky" })

        Ui.tap("Notifications")
        see("Mark all read")
        Ui.tap("Delete All")
        assertTrue(Ui.until { seen(me).isEmpty() })
        see("Empty")
    }

    /**
     * Today's entry comes from the date set below, and tomorrow's title comes from seed data.
     */
    @Test
    fun releaseCalendarListsThePickedDaysTitlesFromTheServersDates() {
        loggedIn("token-ayse", "3")
        // Iron Comet's next episode airs today at 13:30 (only the calendar reads that date): the API's
        // __gt=<today> means after today's 00:00, so today lists it.
        val today = LocalDate.now()
        synchronized(servers.state) {
            servers.state.animeById(3)!!.addProperty("animeChapterPublishDate",
                ts(today.atTime(13, 30).atZone(ZoneId.systemDefault()).toOffsetDateTime()))
        }
        launch()
        see("Profile")
        Ui.tap("Profile")
        see("Calendar")
        Ui.tap("Calendar")
        see(today.dayOfWeek.name.take(3))
        assertTrue(Ui.has("${today.dayOfMonth}"))
        see("Iron Comet")
        // Seed: Blade of the Azure Sky airs tomorrow.
        val tomorrow = today.plusDays(1)
        // Ends early when tomorrow falls in another month, so the day-number taps below run only
        // within the month.
        if (tomorrow.monthValue != today.monthValue) return
        Ui.tap("${tomorrow.dayOfMonth}")
        see("Blade of the Azure Sky")
        // One "Episode" on the card: the calendar hands it the bare number, as the other lists do.
        assertTrue(Ui.has("13:30") && "Episode 13" in Ui.texts())
        assertFalse(Ui.has("Iron Comet"))
        Ui.tap("Blade of the Azure Sky")
        see("Bulutların üstünde yaşayan bir kılıç ustası kayıp kardeşini arar.")
        // Back on the calendar, it shows today's titles again, its days are there to pick, and each title once.
        Ui.tap("BackButton")
        see(today.dayOfWeek.name.take(3))
        see("Iron Comet")
        assertFalse(Ui.has("Blade of the Azure Sky"))
        Ui.tap("${tomorrow.dayOfMonth}")
        see("Blade of the Azure Sky")
        // The title must appear exactly once after returning from its detail page.
        assertEquals(1, Ui.texts().count { it == "Blade of the Azure Sky" })
    }

    /**
     * Removing title 2 from 12 must leave 11 entries on the server and drop its card.
     */
    @Test
    fun myListPagesTheUsersTitlesAndRemovesOneOnTheServer() {
        val me = user("mira")
        openPagedList("My List", servers.state.toWatch, "toWatch", me)
        button("Moonlit Bakery", "Remove")
        see("Moonlit Bakery will be removed from your list")
        Ui.tap("Remove")
        assertTrue(Ui.until { servers.state.toWatch.none { it.int("toWatchUser") == me && it.int("toWatchAnime") == 2 } })
        assertTrue(Ui.until { !Ui.has("Moonlit Bakery") })
        assertEquals(11, servers.state.toWatch.count { it.int("toWatchUser") == me })
    }

    /**
     * The watched list's button on a card opens the remove dialog, and the title's card opens its
     * detail page.
     */
    @Test
    fun watchedListPagesOpensDetailAndRemovesOnTheServer() {
        val me = user("lale")
        openPagedList("Watched Anime", servers.state.watched, "watched", me)
        button("Moonlit Bakery", "Add")
        see("Moonlit Bakery will be removed from your list")
        Ui.tap("Remove")
        assertTrue(Ui.until { servers.state.watched.none { it.int("watchedUser") == me && it.int("watchedAnime") == 2 } })
        assertTrue(Ui.until { !Ui.has("Moonlit Bakery") })
        Ui.tap("Blade of the Azure Sky")
        see("Bulutların üstünde yaşayan bir kılıç ustası kayıp kardeşini arar.")
    }

    // ---- helpers ----

    /** A new plain member with a session and nothing on any list. */
    private fun user(name: String): Int {
        // The new id is one above the largest existing id, so it cannot clash with seeded users.
        // The session token-name is mapped to it before loggedIn stores that session.
        val s = servers.state
        val id = synchronized(s) {
            val id = s.users.maxOf { it.int("id") } + 1
            s.users += obj("id" to id, "username" to name, "email" to "$name@example.com").also { s.initUser(it, 10.0) }
            s.tokens["token-$name"] = id
            id
        }
        loggedIn("token-$name", "$id")
        return id
    }

    /**
     * Puts titles 1-12 on [user]'s [list], opens it from Profile's [row] and scrolls to the end, so the
     * second page is asked for and shows its last title.
     */
    private fun openPagedList(row: String, list: MutableList<JsonObject>, kind: String, user: Int) {
        (1..12).forEach { servers.state.toggle(list, kind, user, it) }
        // Launched after the list is filled, so the first load already sees all twelve titles.
        launch()
        see("Profile")
        Ui.tap("Profile")
        see(row)
        Ui.tap(row)
        see("Frost Hunter Saga")
        assertFalse(Ui.has("Moonlit Bakery"))
        // Only the first page is on screen at first; scrolling to Moonlit Bakery makes the list
        // ask for the second page.
        Ui.scrollUntil("Moonlit Bakery")
    }

    /**
     * The chapter fills both "anime" and notificationsChapter, and notificationsIsSea holds the
     * seen flag.
     */
    private fun notify(user: Int, chapter: Int, seen: Boolean) = synchronized(servers.state) {
        servers.state.notifications += obj("id" to servers.state.newId(), "anime" to chapter, "notificationsChapter" to chapter,
            "notificationsIsSea" to seen, "notificationsUser" to user, "notificationsCreateTime" to ts(), "notificationsUpdateTime" to ts())
    }

    /**
     * Maps chapter to seen flag for the user; notifications with the same chapter collapse to the
     * last one.
     */
    private fun seen(user: Int): Map<Int, Boolean> = synchronized(servers.state) {
        servers.state.notifications.filter { it.int("notificationsUser") == user }
            .associate { it.int("notificationsChapter") to it.get("notificationsIsSea").asBoolean }
    }

    /**
     * Null when the user has no progress row for that chapter.
     */
    private fun progress(user: Int, chapter: Int): JsonObject? = synchronized(servers.state) {
        servers.state.progress.firstOrNull { it.int("chapterIsWatchedUser") == user && it.int("chapterIsWatchedAnime") == chapter }
    }

    /**
     * Robolectric hands out each recorded start once, so successive calls return successive
     * intents and null when none is left.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Fails unless the next started activity is VideoPlayerActivity.
     */
    private fun player(): Intent = started()!!.also { assertEquals(VideoPlayerActivity::class.java.name, it.component?.className) }

    /**
     * Waits until the text is on screen.
     */
    private fun see(text: String) = Ui.waitFor(text)

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString()

    /** The text right after the bell: its unseen count, or the preview's title when there is no badge. */
    private fun badge() = Ui.texts().let { it.getOrNull(it.indexOf("Notifications") + 1) }

    /** The titles of the cards between two row headers, left to right. */
    private fun row(header: String, next: String): List<String> {
        // The band runs from the header's bottom to the next header's top, and keeps only nodes
        // wholly inside it. Episode labels and texts with a colon are dropped, so only card titles
        // remain, sorted left to right.
        val nodes = Ui.nodes()
        val top = nodes.first { it.text().startsWith(header) }.boundsInRoot.bottom
        val bottom = nodes.first { it.text() == next }.boundsInRoot.top
        return nodes.filter { it.boundsInRoot.top >= top && it.boundsInRoot.bottom <= bottom && it.text().isNotEmpty() }
            .filterNot { it.text().startsWith("Episode") || it.text().contains(":") }
            .sortedBy { it.boundsInRoot.left }.map { it.text() }
    }

    /** The card titles of a vertical list, top to bottom. */
    private fun titles(): List<String> = Ui.nodes().filter { n ->
        n.config.getOrNull(SemanticsProperties.Text) != null && n.text() in servers.state.anime.map { it.get("animeName").asString }
    }.sortedBy { it.boundsInRoot.top }.map { it.text() }.distinct()

    /**
     * Runs [action] on what a finger pressing [text] (the first one at or below [header]) reaches:
     * the smallest node with that action under the text's centre.
     */
    private fun press(header: String, text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // Returns the text node nearest below the first header match, or null until both are on
        // screen.
        fun label(nodes: List<SemanticsNode>) = nodes.firstOrNull { it.text().startsWith(header) }?.boundsInRoot?.top?.let { top ->
            nodes.filter { it.text() == text && it.boundsInRoot.top >= top }.minByOrNull { it.boundsInRoot.top }
        }
        // The row's cards may still be on their way from the server.
        if (!Ui.until { label(Ui.nodes()) != null }) throw AssertionError("no '$text' under '$header'; the screen shows ${Ui.texts()}")
        // The screen is read again so the bounds are current after the wait.
        val nodes = Ui.nodes()
        val at = label(nodes)!!.boundsInRoot.center
        // Among nodes with the action that contain the text's centre, the smallest by area is the
        // innermost target, just as a finger would hit it.
        nodes.filter { it.config.getOrNull(action) != null && it.boundsInRoot.contains(at) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }!!.config[action].action!!()
        // Lets the action's effects run before the test continues.
        Ui.step()
    }

    /**
     * Title and label nodes are sorted top to bottom, the list is skipped to the first title, and
     * the next node must be the label. For example, Add, Crimson Lantern, Remove yields Remove.
     */
    private fun hasButton(title: String, label: String) =
        Ui.nodes().filter { it.text() == title || it.text() == label }.sortedBy { it.boundsInRoot.top }
            .dropWhile { it.text() != title }.drop(1).firstOrNull()?.text() == label

    /** Presses the list button ("Add"/"Remove") of the card [title]. */
    private fun button(title: String, label: String) {
        // A failed check names the card and lists the screen's texts.
        assertTrue("'$title' has no '$label' button; the screen shows ${Ui.texts()}", hasButton(title, label))
        // Passes the title as the header, so press picks the first label at or below that card's
        // title.
        press(title, label)
    }
}
