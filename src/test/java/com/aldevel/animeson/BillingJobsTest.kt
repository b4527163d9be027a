/*
 * Checks the subscription screen and the premium gates, with StandInPlayStore in place of Play
 * Billing. Its purchases and availability are static, so the class resets them after every test.
 * openBilling stores a session and opens the billing deep link; the purchase test then launches
 * MainActivity again so that a new start reports the purchase to the server.
 */
package com.aldevel.animeson

import android.content.Intent
import android.net.Uri
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.extansions.canAccessAdultAnime
import com.aldevel.animeson.extansions.notDefaultUser
import com.android.billingclient.api.StandInPlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The premium subscription screen against the Play Billing stand-in, and the premium gates. */
class BillingJobsTest : AppTest() {

    @After
    fun emptyStore() {
        // Without this reset, a purchase or an outage would carry into the next test, because the
        // store's state is static.
        StandInPlayStore.purchases.clear()
        StandInPlayStore.available = true
    }

    private fun openBilling(token: String, userId: String) {
        loggedIn(token, userId)
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("animeson://billing"), RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    @Test
    fun thePlansComeFromTheStoreAndAnUnpaidFlowGrantsNothing() {
        openBilling("token-ayse", "3")
        listOf("Unlock access", "Monthly", "Yearly", "₺19,99", "₺164,99").forEach(Ui::waitFor)
        Ui.tap("₺164,99")
        Ui.tap("Subscribe")
        // No purchase was added, so after the flow the user is neither shown as subscribed nor
        // premium plus, and stays uye on the server.
        Ui.idle(1000)
        assertFalse(Ui.has("subscribed"))
        assertFalse(AppPreferences.isPremiumPlus)
        assertEquals("uye", servers.state.user(3)!!.get("userStatus").asString)
    }

    @Test
    fun aPurchaseShowsTheSubscribedStateAndTheNextStartMakesTheUserPremiumPlus() {
        // This purchase token is later expected as the user's googlePlayToken on the server.
        StandInPlayStore.addPurchaseForTest("purchase-of-mina", "animeson_premium")
        openBilling("token-ayse", "3")
        Ui.waitFor("Great, you're subscribed!")
        Ui.waitFor("reopen the application")

        // The new start sends the purchase; the server fields change after it, so they are left to
        // Ui.until and Ui.expect.
        launch()
        assertTrue(Ui.until { AppPreferences.isPremiumPlus })
        Ui.expect("purchase-of-mina") { servers.state.user(3)!!.get("googlePlayToken").asString }
        Ui.expect("premiumPlus") { servers.state.user(3)!!.get("userStatus").asString }
    }

    @Test
    fun aBillingConnectionThatIsDownOffersOnlyGoingBack() {
        // With the connection down the screen offers only Go Back, and no Subscribe.
        StandInPlayStore.available = false
        openBilling("token-ayse", "3")
        Ui.waitFor("Go Back")
        assertFalse(Ui.has("Subscribe"))
    }

    @Test
    fun adultTitlesAndTheWheelAreOpenOnlyToTheStatusesTheCodeNames() {
        // Sets all four flags on every call, so each case begins with the other flags cleared.
        fun status(premiumPlus: Boolean = false, mod: Boolean = false, gifted: Boolean = false, supporter: Boolean = false) {
            AppPreferences.isPremiumPlus = premiumPlus
            AppPreferences.isMod = mod
            AppPreferences.isGifted = gifted
            AppPreferences.isSupporter = supporter
        }
        status()
        // In these cases supporter counts as not a default user but gets no adult access, gifted
        // the reverse, and premium plus or mod grants both.
        assertFalse(canAccessAdultAnime() || notDefaultUser())
        status(supporter = true)
        assertFalse(canAccessAdultAnime())
        assertTrue(notDefaultUser())
        status(gifted = true)
        assertTrue(canAccessAdultAnime())
        assertFalse(notDefaultUser())
        status(premiumPlus = true)
        assertTrue(canAccessAdultAnime() && notDefaultUser())
        status(mod = true)
        assertTrue(canAccessAdultAnime() && notDefaultUser())
    }
}
