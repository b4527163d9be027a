/*
 * Exercises search, filter, the detail page, rating, the list toggles and comments on a tall
 * screen, checking both what the screens show and what reached the server. Requests are captured
 * from the okhttp3.OkHttpClient logger: the recorder keeps lines that start with "--> " as "METHOD
 * url" in sent, and tests parse their query parameters. Each test makes a fresh member with
 * member, so lists and votes start out empty for that user; start keeps one controller, which
 * tearDown closes. Semantics helpers find nodes by text, by action or by position, because several
 * icons have no label.
 */
package com.aldevel.animeson

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.aldevel.animeson.data.local.AnimesonDatabase
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity
import com.aldevel.animeson.stubs.int
import com.aldevel.animeson.stubs.obj
import com.aldevel.animeson.stubs.str
import com.aldevel.animeson.stubs.ts
import java.time.OffsetDateTime
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Search, filter, the detail page with its rating, my-list and watched toggles, and comments. */
@Config(qualifiers = "w400dp-h2400dp")
class DetailJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private var running: ActivityController<MainActivity>? = null

    /** The app's own request log (its OkHttp logging interceptor): "GET <url>" per request. */
    private val okHttp = Logger.getLogger("okhttp3.OkHttpClient")
    /**
     * Synchronized because the app's requests log from other threads while the test thread reads
     * the list.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    private val recorder = object : Handler() {
        // Keeps request lines only: a line starting with "--> " loses that prefix and keeps "GET
        // url", while response lines, which start with "<-- ", are dropped.
        override fun publish(r: LogRecord) { r.message?.takeIf { it.startsWith("--> ") }?.let { sent += it.removePrefix("--> ") } }
        override fun flush() {}
        override fun close() {}
    }

    /** Frames follow the clock, so a focused field in a scrollable column can't spin one frame forever. */
    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        // Added for each test and removed in tearDown, because the Logger is shared by the whole
        // JVM and would otherwise record across tests.
        okHttp.addHandler(recorder)
    }

    @After
    fun tearDown() {
        okHttp.removeHandler(recorder)
        close()
    }

    @Test
    fun searchListsMatchingTitlesAndRemembersOpenedOnes() {
        member("deniz")
        openSearch()
        Ui.type("Search", "q")
        Ui.submit("q")
        Ui.type("q", "Fr")
        Ui.submit("Fr")
        assertTrue(Ui.until { titles() == listOf("Frost Hunter Saga") })
        // Exactly two getallanime requests went out, the first with an empty search parameter and
        // the second with Fr.
        assertEquals(listOf("", "Fr"), sent.filter { "getallanime" in it }.map { Uri.parse(it.substringAfter(" ")).getQueryParameter("search") })

        open("Frost Hunter Saga", "Buzullarda canavar avlayan bir kardeşlik.")
        // Opening a result records its id in the local recent-searches table, 12 for this title.
        Ui.expect(listOf("12")) { recent() }
        Ui.tap("BackButton")
        // Chips show a title cut to nine characters plus "...", e.g. Frost Hunter Saga becomes
        // Frost Hun...
        see("Frost Hun...")
        find("Vol", "Volley Stars", "Küçük bir kasabanın voleybol takımı.")
        // Volley Stars, id 10, was opened last and so now heads the list.
        Ui.expect(listOf("10", "12")) { recent() }
        Ui.tap("BackButton")
        Ui.tap("Home")
        see("Animeson Recommends")
        Ui.tap("Search")
        // The chips follow the same newest-first order.
        assertTrue(Ui.until { chips() == listOf("Volley St...", "Frost Hun...") })

        Ui.hold("Frost Hun...")
        see("Frost Hunter Saga will be removed from your list")
        press("Remove")
        // Only id 12 is removed, and its chip goes with it.
        assertTrue(Ui.until { recent() == listOf("10") && chips() == listOf("Volley St...") })
        // The unlabeled icon right of the Recent Searches header clears every entry once Remove is
        // pressed.
        tapRightOf(node("Recent Searches").boundsInRoot)
        see("All searched animes")
        press("Remove")
        assertTrue(Ui.until { recent().isEmpty() && !Ui.has("Recent Searches") })
    }

    @Test
    fun adultTitlesNeedPremiumPlusOrAModerator() {
        member("ece")
        openSearch()
        Ui.type("Search", "Mid")
        Ui.submit("Mid")
        see("Midnight Contract")
        Ui.tap("Midnight Contract")
        see("This content is for adults only.")
        // The adult notice shows instead of the detail, and the refused title is not recorded as
        // recent.
        assertFalse(Ui.has("Details"))
        assertEquals(emptyList<String>(), recent())
        close()

        // By deep link the title shows the premium offer with Save Me, and its synopsis stays
        // hidden.
        start(detailLink("11"))
        see("Join Premium")
        assertTrue(Ui.has("Save Me") && !Ui.has("Gece yarısı imzalanan bir sözleşme."))
        close()

        // A moderator (premium plus is decided by the billing stand-in, which answers unpaid).
        loggedIn("token-mina", "1")
        openSearch()
        find("Mid", "Midnight Contract", "Gece yarısı imzalanan bir sözleşme.")
        // The moderator gets the detail, and the title is recorded as recent.
        Ui.expect(listOf("11")) { recent() }
    }

    @Test
    fun unknownTitleShowsTheServerErrorWithRetry() {
        member("cem")
        start(detailLink("999"))
        see("Try Again")
        // The request count before the retry; the retry must send at least one more anime/999
        // request.
        val asked = sent.count { "anime/999" in it }
        Ui.tap("Try Again")
        assertTrue(Ui.until { sent.count { "anime/999" in it } > asked })
    }

    @Test
    fun filterNarrowsByGenreTypeYearAndSortTogether() {
        member("filiz")
        openSearch()
        // The filter button is the unlabeled icon right of the search field.
        tapRightOf(field().boundsInRoot)
        see("Apply")
        val genres = servers.state.genres.map { it.str("genreName")!! }
        // The sheet is ready once the first nine genres from the server show, each as a node with
        // that text alone.
        assertTrue(Ui.until { genres.take(9).all { g -> Ui.nodes().any { it.texts() == listOf(g) } } })
        Ui.tap("Gizem")
        Ui.tap("Series")
        Ui.tap("2022")
        // The sheet rises again once the genres have grown it; the sort row is its last.
        see("Popular")
        Ui.tap("Popular")
        Ui.tap("Apply")
        // Only titles that match all four choices remain, in the chosen order.
        assertTrue(Ui.until { titles() == listOf("Spirit Courier", "Shadow Chess Club") })
        val query = Uri.parse(sent.last { "getallanime" in it }.substringAfter(" "))
        // The last getallanime request carries every choice: Popular as ordering
        // -animeWatchedDailyCount and Series as animeIsFilm=false.
        assertEquals(listOf("-animeWatchedDailyCount", "Gizem", "2022", "false"),
            listOf("ordering", "animeGenre__genreName", "animePublishYearNumber", "animeIsFilm").map(query::getQueryParameter))
    }

    @Test
    fun detailShowsTheTitleItsEpisodesPagedAndPlaysOne() {
        val me = member("derya")
        openSearch()
        find("Frost", "Frost Hunter Saga", "Buzullarda canavar avlayan bir kardeşlik.")
        // Each text is waited for in turn, all on the one tall detail page.
        listOf("1. Sezon · Finished · 2022", "Aksiyon, Fantastik", "★ 4.411215 (107)", "5★ 60  4★ 35  3★ 9  2★ 2  1★ 1",
            "0 Comments", "Frost Hunter Saga · 2. Sezon", "More Like This", "Blade of the Azure Sky", "1. Bölüm").forEach(::see)
        // Scrolling toward the end of the episode list brings in 12. Bölüm, which the assertion
        // below shows took a second page request.
        scroll("1. Bölüm", 9)
        scroll("10. Bölüm", 11)
        see("12. Bölüm")
        scroll("12. Bölüm", 11)
        Ui.idle(500)
        // Exactly pages 1 and 2 were requested for chapterAnime=12, so scrolling again fetched
        // nothing more.
        assertEquals(listOf("1", "2"), sent.filter { "chapterAnime=12" in it }.map { Uri.parse(it.substringAfter(" ")).getQueryParameter("page") })

        Ui.tap("12. Bölüm")
        assertTrue(Ui.until { shadowOf(app).peekNextStartedActivity() != null })
        val player = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        // The episode link is built from servers.videoUrl and file 1212, the chapter id that
        // progress is saved under.
        assertEquals(listOf("12", "${servers.videoUrl}/files/1212.mp4", "Frost Hunter Saga", "12. Bölüm"),
            listOf("animeId", "episodeLink", "animeName", "episode").map(player::getStringExtra))
        // The player keeps the episode it was opened on: leaving saves the position to chapter 12's.
        val p = Robolectric.buildActivity(VideoPlayerActivity::class.java, player).setup()
        see("Episode 1")
        p.get().onBackPressedDispatcher.onBackPressed()
        // Read under the state's lock, as every read of shared server lists in this class is.
        assertTrue(Ui.until { synchronized(servers.state) {
            servers.state.progress.any { it.int("chapterIsWatchedUser") == me && it.int("chapterIsWatchedAnime") == 1212 }
        } })
        // Torn down by hand, because close only handles the MainActivity controller.
        p.pause().stop().destroy()

        // The sequel row opens that title's detail.
        Ui.tap("Frost Hunter Saga · 2. Sezon")
        see("Kardeşlik kuzeyin ötesine yürür.")
    }

    @Test
    fun ratingIsRecordedAndTheAverageFollows() {
        val me = member("ruya")
        openDetail("Shadow", "Shadow Chess Club", "Gece toplanan satranç kulübünün sırları.")
        // The average shows as a Float: 135 stars over 37 votes before this vote.
        see("★ ${(135.0 / 37).toFloat()} (37)")
        Ui.tap("4")
        // votes is keyed by (anime id, user id), and Shadow Chess Club is anime 8.
        assertTrue(Ui.until { synchronized(servers.state) { servers.state.votes[8 to me] } == 4 })
        // One 4-star vote makes it 139 over 38, and the 4★ count goes from 12 to 13 (5×10 + 4×13 +
        // 3×9 + 2×4 + 1×2 = 139).
        see("★ ${(139.0 / 38).toFloat()} (38)")
        see("5★ 10  4★ 13  3★ 9  2★ 4  1★ 2")
    }

    @Test
    fun myListToggleAddsThenRemovesOnTheServer() = toggles("My List", "toWatch")

    @Test
    fun watchedToggleAddsThenRemovesOnTheServer() = toggles("Watched Anime", "watched")

    @Test
    fun commentsArePagedNewestFirstAndANewOneShowsOnTop() {
        val me = member("selin")
        // Comment n is n minutes old, so Yorum 1 is the newest and must come first.
        synchronized(servers.state) {
            (1..11).forEach { servers.state.addComment(2, me, "Yorum $it", ts(OffsetDateTime.now().minusMinutes(it.toLong()))) }
        }
        openDetail("Moon", "Moonlit Bakery", "Gece açılan bir fırının tatlı müşterileri.")
        Ui.tap("11 Comments")
        see("Yorum 1")
        see("11 Comments")
        Ui.expect(listOf("Yorum 1", "Yorum 2")) { Ui.texts().filter { it.startsWith("Yorum") }.take(2) }
        // Yorum 10 and Yorum 11 appear only after scrolling further down the list.
        scroll("Yorum 1", 9)
        see("Yorum 10")
        scroll("Yorum 10", 10)
        see("Yorum 11")

        // An empty text, one character and 501 characters are all refused with the same message.
        for (bad in listOf("", "x", "y".repeat(501))) {
            write(bad)
            Ui.tap("Send")
            see("Message Invalid")
            Ui.tap("Close")
            assertTrue(Ui.until { !Ui.has("Message Invalid") })
        }
        write("Çok güzel bir bölüm")
        Ui.tap("Send")
        // The new comment is the first comment text on screen, above Yorum 1.
        assertTrue(Ui.until { Ui.texts().firstOrNull { it.startsWith("Yorum") || it.startsWith("Çok") } == "Çok güzel bir bölüm" })
        see("12 Comments")
        // Apart from the eleven seeded ones, exactly one comment from this member reached the
        // server for anime 2.
        assertEquals(listOf("Çok güzel bir bölüm"), synchronized(servers.state) {
            servers.state.comments.filter { it.int("commentAnimeId") == 2 && it.int("commentUserId") == me }.map { it.str("commentText") }
                .filterNot { it!!.startsWith("Yorum") }
        })
    }

    // ---- helpers ----

    private fun toggles(button: String, list: String) {
        // The member's name is the list name plus "er", e.g. toWatcher, so the two toggle tests
        // use different users.
        val me = member("${list}er")
        openDetail("Iron", "Iron Comet", "Dev robotlar ve bir kuyruklu yıldız.")
        // Matches a row whose <list>User is this member and whose <list>Anime is 3, the id of Iron
        // Comet.
        fun onServer() = synchronized(servers.state) {
            (if (list == "toWatch") servers.state.toWatch else servers.state.watched)
                .any { it.int("${list}User") == me && it.int("${list}Anime") == 3 }
        }
        Ui.tap(button)
        // The label gains ✓ once the title is added.
        see("$button ✓")
        assertTrue(Ui.until { onServer() })
        Ui.tap("$button ✓")
        // The plain label returns first, and the server row is then gone.
        assertTrue(Ui.until { Ui.texts().contains(button) })
        assertTrue(Ui.until { !onServer() })
    }

    /** A new plain member with a session and nothing on any list. */
    private fun member(name: String): Int = synchronized(servers.state) {
        val s = servers.state
        // Ids go one past the largest existing id, so each call makes a new user, even though the
        // servers are shared across tests.
        val id = s.users.maxOf { it.int("id") } + 1
        s.users += obj("id" to id, "username" to name, "email" to "$name@example.com").also { s.initUser(it, 10.0) }
        s.tokens["token-$name"] = id
        // The session belongs to the new user, so the next start is logged in as them.
        loggedIn("token-$name", "$id")
        id
    }

    private fun detailLink(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("animeson://detail/$id"), app, MainActivity::class.java)

    private fun openSearch() {
        start()
        Ui.waitFor("Home")
        Ui.tap("Search")
        // Home lists the same titles: the search screen is there once its field is.
        assertTrue("no search field; the screen shows ${Ui.texts()}", Ui.until { Ui.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } })
        see("Blade of the Azure Sky")
    }

    private fun openDetail(term: String, title: String, topic: String) {
        openSearch()
        find(term, title, topic)
    }

    /** Searches [term] and opens its last result [title], whose detail shows [topic]. */
    private fun find(term: String, title: String, topic: String) {
        Ui.type("Search", term)
        Ui.submit(term)
        // Waits until every listed title contains the term and the wanted title is last, so a
        // result left over from the previous search is not tapped.
        assertTrue(Ui.until { titles().lastOrNull() == title && titles().all { it.contains(term) } })
        open(title, topic)
    }

    /** Opens a search result; its detail shows [topic], once the screens have finished fading, as a user sees it. */
    private fun open(title: String, topic: String) {
        Ui.tap(title)
        see(topic)
        Ui.idle(1000)
    }

    private fun see(text: String) = Ui.waitFor(text)

    private fun close() {
        running?.pause()?.stop()?.destroy()
        running = null
    }

    /**
     * Keeps the controller, so close can tear this start down.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)) { running = launch(intent) }

    /** The ids of the "recently searched" rows in the local database, newest first. */
    private fun recent() = runBlocking { AnimesonDatabase.getDatabase(app).recentlySearchedDao().readAllData().map { it.animeId } }

    /**
     * Recent-search chips are taken to be the only texts that end in "...".
     */
    private fun chips() = Ui.texts().filter { it.endsWith("...") }

    /** The distinct titles of the search result list, top to bottom. */
    private fun titles(): List<String> {
        val names = servers.state.anime.map { it.str("animeName") }
        // Nodes whose only text is a server title, sorted by their top edge; distinct drops a
        // title that shows twice.
        return Ui.nodes().filter { n -> n.texts().singleOrNull() in names }.sortedBy { it.boundsInRoot.top }
            .map { it.texts().single() }.distinct()
    }

    /**
     * Includes EditableText, so a field's current text counts as well.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Depth-first search through this node and all its descendants.
     */
    private fun SemanticsNode.holds(text: String): Boolean = text in texts() || children.any { it.holds(text) }

    /**
     * The last node with that text; last() throws if there is none.
     */
    private fun node(text: String) = Ui.nodes().last { text in it.texts() }

    /**
     * The last node that accepts SetText is taken as the field.
     */
    private fun field() = Ui.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun write(text: String) {
        // Replaces the field's whole text through its SetText action.
        field().config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        Ui.step()
    }

    /** Taps the button [text] once the sheet shows it (the sheet's title reads the same). */
    private fun press(text: String) {
        // The sheet's title and its button read the same, so only a node that has OnClick and
        // holds the text is taken.
        fun button() = Ui.nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.holds(text) }
        assertTrue(Ui.until { button() != null })
        button()!!.config[SemanticsActions.OnClick].action!!()
        Ui.step()
    }

    /** Taps the nearest icon button right of [of] on the same line (those icons have no label). */
    private fun tapRightOf(of: Rect) {
        // Candidates start at or right of of's right edge and overlap it vertically; minBy takes
        // the closest one and throws if there is none.
        Ui.nodes().filter { val b = it.boundsInRoot; it.config.getOrNull(SemanticsActions.OnClick) != null && b.left >= of.right && b.top < of.bottom && b.bottom > of.top }
            .minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        Ui.step()
    }

    /** Swipes the list that shows [text] to item [index], as a finger would, once the list has it (a next page may still be on its way). */
    private fun scroll(text: String, index: Int) {
        // The last node that can scroll to an index and holds text somewhere below it.
        fun list() = Ui.nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.holds(text) }
        assertTrue("the list has no item $index; the screen shows ${Ui.texts()}",
            Ui.until { runCatching { list().config[SemanticsActions.ScrollToIndex].action!!(index) }.isSuccess })
        Ui.idle(200)
    }
}
