/*
 * Drives the games screens through Robolectric and Compose semantics, and checks both what the
 * screen shows and what servers.state records. GamesTest holds the shared machinery. start logs a
 * user in and launches MainActivity. The screen helpers find nodes by their words and their
 * position and fire their semantics actions. The server helpers read and change servers.state
 * while holding its lock. Each interaction ends in Ui.step or a wait, so recomposition and
 * requests settle before the next read, and close destroys every launched activity after each
 * test. GamesJobsTest builds on this with end-to-end paths through the hub, buying and scratching
 * tickets, the wheel, and the harem draw and collection.
 */
package com.aldevel.animeson

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.aldevel.animeson.stubs.int
import com.aldevel.animeson.stubs.obj
import com.aldevel.animeson.stubs.put
import com.aldevel.animeson.stubs.ts
import com.google.gson.JsonObject
import com.hepsiburada.lib.feature.scratchandwin.res.component.ScratchOverlayView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A user's way into the games (hub, scratch, wheel, harem) and the stand-in server's game state. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
abstract class GamesTest : AppTest() {

    /**
     * Every controller that start launches, kept so that close can destroy those still alive after
     * each test.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Set by start, and the screen helpers read its window sizes, so start must run before any of
     * them.
     */
    lateinit var activity: MainActivity

    /** Closes the activities, so no frame is left pending for the next test of the class. */
    @After
    fun close() {
        // Only activities not already destroyed are driven through pause, stop and destroy,
        // because a test may have finished one itself.
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        Ui.idle(200)
    }

    /**
     * The id is passed to loggedIn as a string, and the wait for "Profile" marks the launched
     * screen as ready for the helpers.
     */
    fun start(token: String, id: Int) {
        loggedIn(token, "$id")
        activity = launch().also { opened += it }.get()
        Ui.waitFor("Profile")
    }

    // ---- the screen ----

    fun SemanticsNode.words() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Nodes inside the window (a pager's next page lies beyond the right edge). */
    fun visible() = Ui.nodes().filter { it.boundsInRoot.left < activity.window.decorView.width }
    /**
     * words() is a list, so this needs an exact text or content description, not a substring. On
     * failure it throws with every text on screen, so the message shows what was there instead.
     */
    fun node(text: String) = visible().firstOrNull { text in it.words() } ?: throw AssertionError("no '$text' in ${Ui.texts()}")
    /**
     * Compose often puts the click on an ancestor of the text node, so the loop climbs parents
     * until one has OnClick. If none does, c ends null and the !! below throws.
     */
    fun click(n: SemanticsNode) {
        var c: SemanticsNode? = n
        while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
        c!!.config[SemanticsActions.OnClick].action!!()
        // Lets the click's effects run before the caller reads the screen again.
        Ui.step()
    }
    /**
     * Used to pick tappable nodes out of row and hub results.
     */
    fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null

    /** The nodes right of [label] on its row (a ticket's counter, the wheel's free-spin icon). */
    fun row(label: String): List<SemanticsNode> {
        // A node belongs to the row when it starts at or right of the label's right edge and its
        // vertical span crosses the label's centre line. For example, with the label centred at
        // y=200, a node spanning 180..220 counts and one spanning 210..250 does not.
        val l = node(label).boundsInRoot
        return visible().filter { it.boundsInRoot.left >= l.right && it.boundsInRoot.top < l.center.y && it.boundsInRoot.bottom > l.center.y }
    }

    /** Taps the wheel itself (the largest unlabelled clickable), which spins it. */
    fun spinWheel() = click(visible().filter { clickable(it) && it.words().isEmpty() }.maxBy { it.boundsInRoot.width })

    /**
     * Waiting for the balance text ensures the wheel screen has loaded the user's points from the
     * server before a test picks a stake.
     */
    fun openWheel(token: String, id: Int) {
        start(token, id)
        openGames()
        play("Wheel of Points")
        Ui.waitFor("${points(id)} Points")
    }

    /** Lets the wheel's 9.5 s turn pass, checks the prize shown for [stake] and returns the multiplier. */
    fun wheelMultiplier(stake: Int): Int {
        // Idling the full turn first is what lets the result appear. The multiplier is read from
        // text such as "Multiplier: x3", and the prize must equal stake times multiplier, so a
        // stake of 50 at x3 must show "Prize: 150".
        Ui.idle(9500)
        Ui.waitFor("Multiplier: x")
        val multiplier = Ui.texts().first { it.startsWith("Multiplier: x") }.removePrefix("Multiplier: x").toInt()
        assertTrue(Ui.has("Prize: ${stake * multiplier}"))
        return multiplier
    }

    /** Taps [text] and waits until the screen it leaves (showing [leaving]) is gone. */
    fun leave(text: String, leaving: String) {
        // Without the wait below, a following waitFor could match text still left on the old
        // screen.
        Ui.tap(text)
        Ui.until { !Ui.has(leaving) }
    }

    /** Buys what the sheet lists: its "Go to Payment" button, below the sheet's total. */
    fun pay(total: String) {
        // "Go to Payment" appears both on the page and on the sheet that opens. Only the one below
        // the sheet's title belongs to the sheet, so the title's top is the dividing line. The
        // total is passed in the title's own format, e.g. "150.0".
        Ui.tap("Go to Payment")
        Ui.waitFor("Buy tickets for $total TL")
        val title = node("Buy tickets for $total TL").boundsInRoot.top
        click(visible().first { "Go to Payment" in it.words() && it.boundsInRoot.top > title })
    }

    /**
     * Robolectric's latest toast text, or null when none has been shown since the last reset.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The centre button of the bottom bar, then "Games". */
    fun openGames() {
        // The bottom bar's centre button is found as the wordless, childless Button-role node in
        // the lower half of the window.
        val bar = activity.window.decorView.height / 2
        click(visible().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.words().isEmpty() && it.children.isEmpty() && it.boundsInRoot.top > bar })
        // The menu item "Games" must appear before it can be tapped, and "Scratch Ticket" confirms
        // that the hub has loaded.
        Ui.waitFor("Games")
        Ui.tap("Games")
        Ui.waitFor("Scratch Ticket")
    }

    /** The play button of the hub card titled [title], scrolling the hub to it. */
    fun play(title: String) {
        // A card counts as off screen when no visible node with its title has positive height. The
        // first scrollable node is then scrolled down 2000 px once and given 300 ms to settle;
        // there is no second attempt.
        if (visible().none { title in it.words() && it.boundsInRoot.height > 0 }) {
            visible().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
            Ui.idle(300)
        }
        // The play button is taken to be the first clickable sibling of the title node.
        click(node(title).parent!!.children.first(::clickable))
    }

    /** Types [text] into the count field of the ticket priced [price] and closes the keyboard (Done). */
    fun typeCount(price: String, text: String) {
        // The count field is the node on the price's row that accepts SetText.
        val field = row(price).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Focus is requested first so the field receives the text as it would from typing.
        field.config[SemanticsActions.RequestFocus].action!!()
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // The keyboard's Done runs the field's keyboard action, which clears the focus.
        val view = views(activity.window.decorView).first { it is ViewRootForTest }
        (view.javaClass.getMethod("getFocusOwner").invoke(view) as FocusManager).clearFocus(true)
        // Lets the field's focus-loss handling, such as clamping the count, run before the test
        // reads the total.
        Ui.step()
    }

    /**
     * Flattens the view tree depth-first, parents before children. This reaches the Compose root
     * and the scratch overlay, which are plain views rather than semantics nodes.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Drags a finger across the scratch overlay, row by row, until it reports the end. */
    fun scratch() {
        // Compose lays out when it draws, which Robolectric may skip; reading the screen lays it out and sizes the overlay.
        Ui.until { Ui.nodes(); views(activity.window.decorView).any { it is ScratchOverlayView && it.width > 0 } }
        // Fetched again after the wait, now that the overlay has a size.
        val overlay = views(activity.window.decorView).first { it is ScratchOverlayView }
        val (w, h) = overlay.width.toFloat() to overlay.height.toFloat()
        // Eight horizontal strokes at row centres. A height of 400 gives y = 25, 75, ... 375. Each
        // stroke presses at x=0, moves in 16 steps to the full width and lifts at the right edge.
        for (r in 0 until 8) {
            val y = h * (r + 0.5f) / 8
            overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, y, 0))
            for (x in 1..16) overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w * x / 16, y, 0))
            overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w, y, 0))
        }
        // Lets the overlay's completion reach the screen before the test waits for the result.
        Ui.step()
    }

    // ---- the stand-in server's state ----

    fun <T> server(block: () -> T): T = synchronized(servers.state) { block() }
    /**
     * The !! throws when the server has no such user.
     */
    fun user(id: Int): JsonObject = server { servers.state.user(id)!! }
    fun points(id: Int) = server { user(id).int("userPuan") }
    fun setPoints(id: Int, points: Int) = server { user(id).put("userPuan", points) }
    fun tickets(id: Int) = server { servers.state.myTickets.filter { it.int("myTicketUser") == id } }
    fun cards(id: Int) = server { servers.state.harem.filter { it.int("cardUser") == id } }

    /** Gives [user] a scratch ticket of the bronze kind only. */
    fun giveTicket(user: Int, enabled: Boolean, profit: Int, numbers: List<Int> = listOf(25, 10, 25, 50, 25, 100, 10, 250, 50)): Int =
        server {
            // newId comes from the server state, so the ticket's id cannot clash with seeded rows.
            // The id is returned so a test can find this ticket again.
            val id = servers.state.newId()
            servers.state.myTickets += obj("id" to id, "myTicketUser" to user, "myTicketItem" to 1, "myTicketEnabled" to enabled,
                "myTicketNumberList" to numbers, "myTicketProfid" to profit, "myTicketCreateTime" to ts(), "myTicketUpdateTime" to ts())
            id
        }

    /**
     * Removes every ticket owned by user, leaving other users' tickets in place.
     */
    fun clearTickets(user: Int) = server { servers.state.myTickets.removeAll { it.int("myTicketUser") == user } }

    /** Opens Buy Tickets as ayse with 300 points and no tickets; ticket 1, returned, has 10 left. */
    fun openBuyTickets(): JsonObject {
        // User 3 starts with 300 points, no tickets, and a stock of 10 for ticket 1. The returned
        // object is read later to check the remaining amount.
        setPoints(3, 300)
        clearTickets(3)
        val stock = server { servers.state.tickets.first { it.int("id") == 1 }.put("ticketAmount", 10) }
        start("token-ayse", 3)
        openGames()
        play("Scratch Ticket")
        // "500 Puan" marks the buy sheet as loaded with its ticket kinds.
        Ui.waitFor("Buy")
        Ui.tap("Buy")
        Ui.waitFor("500 Puan")
        return stock
    }
}

/**
 * End-to-end paths through the games, each starting from freshly set server state for the user
 * involved.
 */
open class GamesJobsTest : GamesTest() {

    /**
     * Each hub card opens its screen. Back returns to the hub, which is confirmed by another
     * card's title before the next card is played.
     */
    @Test
    fun hubCardsOpenScratchHaremGameAndWheel() {
        clearTickets(3)
        start("token-ayse", 3)
        openGames()
        play("Scratch Ticket")
        Ui.waitFor("You have 0 tickets")
        assertTrue(Ui.has("Buy"))
        activity.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Create Harem")
        play("Create Harem")
        Ui.waitFor("Spin")
        activity.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Games")
        play("Wheel of Points")
        Ui.waitFor("Choose an amount")
        // The wheel shows the user's balance as the server holds it.
        Ui.waitFor("${points(3)} Points")
    }

    /**
     * Plus, plus, minus leaves 1 ticket at 50,00 TL, and typing 3 gives 150,00 TL. Paying 150 of
     * 300 points leaves 150 points, three tickets of item 1, and a stock of 10 - 3 = 7.
     */
    @Test
    fun buyingTicketsSpendsPointsOnTheServer() {
        val stock = openBuyTickets()
        Ui.waitFor("150 Puan")
        // Minus and plus are the leftmost and rightmost clickables on the 50 Puan row.
        val (minus, plus) = row("50 Puan").filter(::clickable).sortedBy { it.boundsInRoot.left }.let { it.first() to it.last() }
        click(plus); click(plus)
        Ui.waitFor("100,00 TL")
        click(minus)
        Ui.waitFor("50,00 TL")
        typeCount("50 Puan", "3")
        Ui.waitFor("150,00 TL")

        pay("150.0")
        Ui.waitFor("Go to My Tickets")
        Ui.waitFor("Satın alma başarılı")
        assertEquals(150, points(3))
        assertEquals(listOf(1, 1, 1), tickets(3).map { it.int("myTicketItem") })
        assertEquals(7, server { stock.int("ticketAmount") })

        Ui.tap("Go to My Tickets")
        Ui.waitFor("Active Tickets")
        // The three bought tickets must each show as ready to scratch.
        Ui.expect(3) { visible().count { "Ready to Scratch" in it.words() } }
    }

    /**
     * A disabled ticket counts as played. The hub therefore says 0 tickets and the empty list is
     * shown, until an enabled ticket is added while the market is open.
     */
    @Test
    fun myTicketsShowActiveAndPlayedAndOpenTheScratchScreen() {
        clearTickets(3)
        giveTicket(3, enabled = false, profit = 25)
        start("token-ayse", 3)
        openGames()
        play("Scratch Ticket")
        Ui.waitFor("You have 0 tickets")
        Ui.tap("Scratch")
        Ui.waitFor("You have no tickets yet")
        Ui.tap("Go to Ticket Market")
        Ui.waitFor("500 Puan")

        // Added to the server directly, while the app still shows the market.
        giveTicket(3, enabled = true, profit = 0, numbers = listOf(10, 25, 50, 100, 250, 10, 25, 50, 100))
        // Back on my tickets, the list is loaded from the server again and shows the new ticket.
        activity.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Ready to Scratch")
        activity.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("You have 1 tickets")
        // Back from the scratch home leaves the games, not back to my tickets.
        activity.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Create Harem")
        play("Scratch Ticket")
        Ui.waitFor("You have 1 tickets")
        Ui.tap("Scratch")
        Ui.waitFor("Ready to Scratch")
        Ui.tap("Played Games")
        Ui.waitFor("Kazanç: 25")
        Ui.tap("Active Tickets")
        // Waits for the played entry to leave after switching back to the active tab.
        Ui.until { visible().none { "Kazanç: 25" in it.words() } }
        click(node("Ready to Scratch"))
        Ui.waitFor("250")
        // The opened ticket shows its nine numbers, each with a "Point" label, and "250" confirms
        // the list has loaded.
        Ui.expect(9) { visible().count { "Point" in it.words() } }
    }

    /**
     * Three enabled tickets. A win of 25 raises 300 to 325 and disables that ticket on the server.
     * A profit of 0 shows the keep-scratching result and leaves the points unchanged. A ticket
     * disabled on the server before scratching is refused as used.
     */
    @Test
    fun scratchingShowsTheServersResult() {
        setPoints(3, 300)
        clearTickets(3)
        val win = giveTicket(3, enabled = true, profit = 25)
        giveTicket(3, enabled = true, profit = 0)
        val used = giveTicket(3, enabled = true, profit = 50)
        start("token-ayse", 3)
        openGames()
        play("Scratch Ticket")
        Ui.waitFor("You have 3 tickets")
        Ui.tap("Scratch")
        Ui.waitFor("Ready to Scratch")

        click(node("Ready to Scratch"))
        scratch()
        Ui.waitFor("You won 25!")
        Ui.waitFor("Congratulations!")
        assertEquals(325, points(3))
        // The scratched winning ticket must be switched off in the server's state, not only on the
        // screen.
        assertFalse(server { tickets(3).first { it.int("id") == win }.get("myTicketEnabled").asBoolean })

        leave("Go to My Tickets", "You won 25!")
        Ui.waitFor("Ready to Scratch")
        click(node("Ready to Scratch"))
        scratch()
        Ui.waitFor("Keep scratching!")
        assertEquals(325, points(3))

        leave("Go to My Tickets", "Keep scratching!")
        Ui.waitFor("Ready to Scratch")
        // Scratched meanwhile on another phone.
        server { tickets(3).first { it.int("id") == used }.put("myTicketEnabled", false) }
        click(node("Ready to Scratch"))
        scratch()
        Ui.waitFor("This ticket has already been scratched.")
        Ui.waitFor("Used Ticket")
        assertEquals(325, points(3))
    }

    /**
     * A stake of 50 is taken and 50 times the multiplier is paid back. At x3 this gives 5200 - 50
     * + 150 = 5300, which the wheel screen must show after Close.
     */
    @Test
    fun wheelSpinsAStakeToTheServersResult() {
        setPoints(1, 5200)
        openWheel("token-mina", 1)
        Ui.tap("50")
        Ui.waitFor("Selected points: 50")
        spinWheel()
        // The wheel turns once the server's result is in.
        val multiplier = wheelMultiplier(50)
        assertEquals(5200 - 50 + 50 * multiplier, points(1))
        Ui.tap("Close")
        Ui.waitFor("${5200 - 50 + 50 * multiplier} Points")
    }

    /**
     * The draw costs 100 points, so 300 becomes 200. The new card is the one harem entry absent
     * from before. Its cardOwnerCard is looked up in the server's cards so that the name and
     * cardPuan shown can be compared.
     */
    @Test
    fun haremDrawShowsTheServersCardAndAddsItToTheCollection() {
        setPoints(3, 300)
        val before = cards(3).map { it.int("id") }
        start("token-ayse", 3)
        openGames()
        play("Create Harem")
        Ui.tap("Spin")
        Ui.waitFor("Okay", 30_000)
        val drawn = cards(3).filter { it.int("id") !in before }
        assertEquals(1, drawn.size)
        // cardOwnerCard links the harem entry to the card definition it was drawn from.
        val card = server { servers.state.cards.first { it.int("id") == drawn[0].int("cardOwnerCard") } }
        Ui.waitFor(card.get("cardName").asString)
        Ui.waitFor("${card.int("cardPuan")}")
        assertEquals(200, points(3))
    }

    @Test
    fun haremCollectionIsPagedByPowerAndRemovesOnTheServer() {
        // Replaces user 3's harem so the collection has a known size and order.
        server {
            servers.state.harem.removeAll { it.int("cardUser") == 3 }
            // All eight cards, and Aoi, Ren, Yuki and Hana twice: twelve, two pages.
            (listOf(1, 2, 3, 4) + (1..8)).forEach { servers.state.addCard(3, it) }
        }
        start("token-ayse", 3)
        Ui.tap("Profile")
        Ui.waitFor("Harem")
        Ui.tap("Harem")
        Ui.waitFor("Harem (12 card)")
        // Nodes with a numeric word are read top to bottom, then left to right, taking each node's
        // first word.
        fun powers() = visible().filter { it.words().any { w -> w.toIntOrNull() != null } }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).map { it.words()[0] }
        // The first page must open with the strongest cards.
        Ui.expect(listOf("95", "95", "80")) { powers().take(3) }

        // Scrolled to its end, the grid asks for the second page, which ends with the weakest card.
        Ui.scrollUntil("Taro")
        // After the grid scrolls to its end, the weakest card must close the list.
        Ui.expect("10") { powers().last() }

        // Taro is card 8; its harem entry id is kept so its deletion can be checked on the server.
        val taro = cards(3).first { it.int("cardOwnerCard") == 8 }.int("id")
        click(node("Taro"))
        Ui.waitFor("Remove")
        Ui.tap("Remove")
        // The server must lose the entry before the count is checked, and the screen must then
        // drop the card.
        Ui.until { cards(3).none { it.int("id") == taro } }
        assertEquals(11, cards(3).size)
        Ui.until { !Ui.has("Taro") }
        assertFalse(Ui.has("Taro"))
    }
}
