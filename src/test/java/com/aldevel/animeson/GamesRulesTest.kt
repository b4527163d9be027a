/*
 * Checks what the games refuse. The ticket count is clamped to the stock, and a purchase above the
 * user's points fails without changing anything. The wheel refuses a stake above the balance and
 * free spins for a user the server does not treat as premium. A free spin works once, and a harem
 * draw without enough points is refused. Everything goes through the GamesTest helpers, and
 * freeSpin taps the first clickable right of the "How Does It Work?" label.
 */
package com.aldevel.animeson

import com.aldevel.animeson.stubs.int
import com.aldevel.animeson.stubs.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowToast

class GamesRulesTest : GamesTest() {

    private fun freeSpin() = click(row("How Does It Work?").first { clickable(it) })

    /**
     * Typing 12 against a stock of 10 clamps the count to 10 with a toast, giving 500,00 TL. Plus
     * at the maximum repeats the toast, and typing 100 leaves the total at 500. Paying 500 with
     * 300 points must leave the points, tickets and stock unchanged.
     */
    @Test
    fun ticketCountIsClampedToTheStockAndTooFewPointsFailsThePurchase() {
        openBuyTickets()

        typeCount("50 Puan", "12")
        Ui.waitFor("500,00 TL")
        assertEquals("You can't buy more of this ticket", toast())
        // The field itself must now hold the clamped count.
        assertTrue(row("50 Puan").any { "10" in (it.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "") })
        // Cleared so that the next assertion sees only the plus button's toast.
        ShadowToast.reset()
        click(row("50 Puan").filter { clickable(it) }.maxBy { it.boundsInRoot.left })
        assertEquals("You can't buy more of this ticket", toast())
        typeCount("50 Puan", "100")
        Ui.idle(100)
        assertTrue(Ui.has("500,00 TL"))

        pay("500.0")
        Ui.waitFor("Go to My Tickets")
        assertFalse(Ui.has("Satın alma başarılı"))
        assertEquals(300, points(3))
        assertTrue(tickets(3).isEmpty())
        assertEquals(10, server { servers.state.tickets.first { it.int("id") == 1 }.int("ticketAmount") })
    }

    /**
     * User 3 has 40 points and one free spin. The free spin is refused without spending the count,
     * and a 50 stake is refused without taking points.
     */
    @Test
    fun wheelRefusesTooFewPointsAndKeepsFreeSpinsForPremium() {
        setPoints(3, 40)
        server { user(3).put("userFreeSpinCount", 1) }
        openWheel("token-ayse", 3)
        freeSpin()
        assertEquals("Free spins are for Premium members only", toast())
        assertEquals(1, server { user(3).int("userFreeSpinCount") })

        Ui.tap("50")
        Ui.waitFor("Selected points: 50")
        spinWheel()
        Ui.until { toast() == "Not enough points" }
        assertEquals("Not enough points", toast())
        assertEquals(40, points(3))
    }

    /**
     * A free spin stakes 100 points at no cost, so x2 gives 1000 + 200. With the count then at 0,
     * a second free spin only shows a toast and pays nothing.
     */
    @Test
    fun freeSpinWorksOnceWhileTheServerAllows() {
        setPoints(1, 1000)
        server { user(1).put("userFreeSpinCount", 1) }
        openWheel("token-mina", 1)
        freeSpin()
        // The wheel turns once the server has spent the free spin.
        assertTrue(Ui.until { server { user(1).int("userFreeSpinCount") } == 0 })
        val multiplier = wheelMultiplier(100)
        assertEquals(1000 + 100 * multiplier, points(1))
        Ui.tap("Close")
        Ui.waitFor("${1000 + 100 * multiplier} Points")

        freeSpin()
        Ui.expect("Bedava çevirme hakkın yok") { toast() }
        assertEquals(1000 + 100 * multiplier, points(1))
    }

    /**
     * With 50 points the draw is refused: no card is added, the points stay at 50, and Okay
     * returns to the Spin screen.
     */
    @Test
    fun haremDrawWithTooFewPointsShowsItsMessage() {
        setPoints(3, 50)
        val before = cards(3).size
        start("token-ayse", 3)
        openGames()
        play("Create Harem")
        Ui.tap("Spin")
        Ui.waitFor("You don't have enough points.", 30_000)
        assertEquals(before, cards(3).size)
        assertEquals(50, points(3))
        Ui.tap("Okay")
        Ui.waitFor("Spin")
    }
}
