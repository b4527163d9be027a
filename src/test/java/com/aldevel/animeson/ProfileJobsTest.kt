/*
 * Tests the profile tab of MainActivity and the screens it routes to, under Robolectric with
 * native graphics so screenshots hold real pixels. The covered screens are settings rows, photo
 * upload, language, theme, help, ranking, chat, and screens reached only by calling the router.
 * Each test starts through ProfileTest, which logs in, launches MainActivity, records it for
 * teardown and waits for the Profile tab. Navigation is checked by reading the NavHostController's
 * current route from the RouterImpl that the composition remembers. Server effects are read back
 * from servers.state under its lock. Fresh users from newUser keep changes away from the shared
 * seeded users.
 */
package com.aldevel.animeson

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.RouterImpl
import com.aldevel.animeson.screens.profile.premium.PremiumScreen
import com.aldevel.animeson.stubs.ChatServer
import com.aldevel.animeson.stubs.MediaServers
import com.aldevel.animeson.stubs.StandInServers
import com.aldevel.animeson.stubs.int
import com.aldevel.animeson.stubs.obj
import com.aldevel.animeson.stubs.str
import com.aldevel.animeson.ui.theme.AnimesonComposeTheme
import com.google.gson.JsonObject
import java.io.File
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Profile, photo, settings, help, ranking, chat, and the screens reached only by route. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class ProfileJobsTest : ProfileTest() {

    @Test
    fun profileHeaderAndEverySettingsRow() {
        val a = openProfile("token-ayse", "3")
        // The join date is the date part of the server's date_joined value, the text before 'T'.
        listOf("ayse@example.com", "UYE · ${user("3").str("date_joined")!!.substringBefore('T')}", "Level 2 · Points: 300", "Watched Anime: 1")
            .forEach(Ui::waitFor)
        val r = router(a)
        Ui.tap("Join Premium")
        assertEquals("BILLING_SCREEN", r.route())
        listOf("Watched Anime" to "WATCHED_LIST_SCREEN", "My List" to "MY_LIST", "Downloaded Episodes" to "DOWNLOAD?url={url}&fileName={fileName}",
            "Games" to "GAME_SCREEN", "Point Ranking" to "BEST_OF_USER", "Harem" to "HAREM_SCREEN", "Calendar" to "RELEASE_CALENDAR",
            "Language" to "LANGUAGE", "Help Center" to "HELP", "Theme" to "THEME_SCREEN").forEach { (row, route) ->
            backTo(a, r, "PROFILE")
            tapRow(row)
            // The row title is the assertion message, so a failure names the row.
            assertEquals(row, route, r.route())
        }
        backTo(a, r, "PROFILE")
        listOf("Missions", "Security").forEach { row ->
            tapRow(row)
            // These rows only toast and stay on PROFILE. The toast is reset so the next row cannot
            // pass on an old toast.
            assertEquals(row, "PROFILE" to "Coming soon!", r.route() to ShadowToast.getTextOfLatestToast())
            ShadowToast.reset()
        }
        tapRow("Log Out")
        Ui.waitFor("Username")
        // Logging out must show the login form on the LOGIN route and leave the token as the empty
        // string.
        assertEquals("LOGIN" to "", r.route() to AppPreferences.token)
    }

    @Test
    fun pickedPhotoIsUploadedAndShownInTheHeader() {
        // A fresh user, so the photo change does not affect users other tests read.
        val (token, id) = newUser("fotograf")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = openProfile(token, id)
        // A member's GIF gets the premium-only toast and is not uploaded.
        val before = user(id).str("userphoto")
        // The bytes start with the GIF signature, so the picked file is treated as a GIF.
        pickPhoto(a, "dance.gif", "GIF89a".toByteArray())
        assertEquals("Only Premium members can choose a GIF", ShadowToast.getTextOfLatestToast())
        assertEquals(before, user(id).str("userphoto"))
        val red = MediaServers.png(0x0000FF)
        pickPhoto(a, "red.png", red)
        // The upload finishes later, so the user's photo path is polled until it points at an
        // uploaded media file.
        assertTrue(Ui.until { user(id).str("userphoto")!!.contains("/media/upload-") })
        val name = user(id).str("userphoto")!!.substringAfterLast('/')
        // The server must have stored the picked bytes unchanged.
        assertTrue(red.contentEquals(synchronized(servers.state) { servers.state.media[name] }))
        val photo = photoNode().boundsInRoot.center
        // The pixel at the centre of the header photo must turn red once the uploaded image is
        // drawn.
        assertTrue(Ui.until { pixel(photo.x.toInt(), photo.y.toInt()) == Color.RED })
    }

    @Test
    fun chatNotificationSwitchPatchesTheServer() {
        val (token, id) = newUser("sessiz", "userChatNotifications" to false)
        openProfile(token, id)
        scrollTo("Chat Notifications")
        // The user was created with chat notifications off, so the row must first read Off.
        Ui.expect("Off") { rowValue("Chat Notifications") }
        tapRow("Chat Notifications")
        // Each tap must patch the server's flag, and the row must then show the new value.
        assertTrue(Ui.until { user(id).get("userChatNotifications").asBoolean })
        Ui.expect("On") { rowValue("Chat Notifications") }
        tapRow("Chat Notifications")
        assertTrue(Ui.until { !user(id).get("userChatNotifications").asBoolean })
        Ui.expect("Off") { rowValue("Chat Notifications") }
    }

    @Test
    fun languageTurkishThenEnglish() {
        val a = openProfile("token-ayse", "3")
        tapRow("Language")
        tapRadio("Turkish")
        assertEquals("tr" to "Dil değiştirildi", AppPreferences.language to ShadowToast.getTextOfLatestToast())
        back(a)
        // After back, the profile is redrawn in Turkish, so rows are found by their Turkish titles
        // from here on.
        Ui.waitFor("Premium'a Katıl")
        assertEquals("Türkçe", rowValue("Dil"))
        tapRow("Dil")
        tapRadio("İngilizce")
        assertEquals("en", AppPreferences.language)
        back(a)
        Ui.waitFor("Join Premium")
        assertEquals("English", rowValue("Language"))
    }

    @Test
    fun themeLightThenDark() {
        val a = openProfile("token-ayse", "3")
        // The pixel at (1, 300) is read in the starting dark theme for comparison later.
        val dark = pixel(1, 300)
        tapRow("Theme")
        tapRadio("Light")
        assertEquals(false to "Theme changed", AppPreferences.isDark to ShadowToast.getTextOfLatestToast())
        back(a)
        // Light must turn that pixel white, and the row must read Light.
        assertEquals(Color.WHITE to "Light", pixel(1, 300) to rowValue("Theme"))
        tapRow("Theme")
        tapRadio("Dark")
        assertTrue(AppPreferences.isDark)
        back(a)
        // Switching back to dark must restore the pixel read at the start.
        assertEquals(dark to "Dark", pixel(1, 300) to rowValue("Theme"))
    }

    @Test
    fun helpCenterFaqAndContacts() {
        openProfile("token-ayse", "3")
        tapRow("Help Center")
        Ui.waitFor("Premium nedir?")
        Ui.waitFor("GIF profil fotoğrafı yalnızca premium üyeler içindir.")
        // Each contact item must open a VIEW intent for its own link.
        mapOf("Discord" to "https://discord.gg/exampleinvite", "E-posta" to "mailto:support@animeson.example",
            "Instagram" to "https://instagram.example/animeson").forEach { (item, link) ->
            Ui.tap(item)
            assertBrowserOpens(link)
        }
    }

    @Test
    fun privacyPolicyOpensInTheBrowser() {
        openProfile("token-ayse", "3")
        tapRow("Privacy Policy")
        assertBrowserOpens("https://animeson.example/privacy-policy")
    }

    @Test
    fun pointRankingFollowsTheServer() {
        // A new user with 9000 points must rank first.
        newUser("zirve", "userPuan" to 9000)
        openProfile("token-ayse", "3")
        tapRow("Point Ranking")
        Ui.waitFor("Top Point Earners")
        Ui.waitFor("zirve \uD83D\uDC51")
        // Only texts that are the known usernames are kept, and the first three must be in server
        // rank order.
        Ui.expect(listOf("zirve \uD83D\uDC51", "mina", "kaan")) { Ui.texts().filter { it.matches(Regex("(zirve|mina|kaan|ayse|banli)( .*)?")) }.take(3) }
        listOf("Points: 9000", "Points: 5200").forEach(Ui::waitFor)
    }

    @Test
    fun chatShowsHistoryAndEchoesATypedMessage() {
        val (token, id) = newUser("yazar")
        start(token, id)
        Ui.tap("Chat")
        listOf("Tebrikler!", "kaan · PREMIUM · 2500", "Harem kartım Hana çıktı :)").forEach(Ui::waitFor)
        sendChat("Merhaba herkese")
        Ui.waitFor("Merhaba herkese")
        Ui.waitFor("yazar · UYE · 0")
        // The server's last message in the room must hold the typed text and the new user's id as
        // from_user.
        val last = synchronized(servers.state) { servers.state.chat["ws/chat/allchat"]!!.last() }
        assertEquals("Merhaba herkese" to id.toInt(), last.str("content") to last.int("from_user"))
        // The host drops the connection: the next message reconnects and is sent once it opens.
        val chat = StandInServers::class.java.getDeclaredField("chat").apply { isAccessible = true }.get(servers) as ChatServer
        chat.connections.forEach { it.close() }
        // The test waits until every connection has closed before sending again.
        assertTrue(Ui.until { chat.connections.isEmpty() })
        sendChat("Yine ben")
        Ui.waitFor("Yine ben")
        // The message sent after the reconnect must be stored on the server.
        assertEquals("Yine ben", synchronized(servers.state) { servers.state.chat["ws/chat/allchat"]!!.last().str("content") })
    }

    @Test
    fun screensReachedOnlyByRoute() {
        val a = start("token-ayse", "3")
        val r = router(a)
        r.goToAyaScreen()
        Ui.waitFor("SUB: Aya S.2 - 6")
        assertTrue(Ui.has("DUB: Aya D.2 - 6") && Ui.has("Next Release C.2"))

        r.goToSecurityScreen()
        Ui.waitFor("Security")
        // The wait lets the slide animation finish, so BackButton is tapped on the security screen
        // itself.
        Ui.idle(1000)
        Ui.tap("BackButton")
        // Back returns to AYA_SCREEN, so the security screen was pushed on top of it.
        assertEquals("AYA_SCREEN", r.route())

        r.goWebViewScreen()
        assertTrue(Ui.until { webView(a.window.decorView) != null })
        assertTrue(shadowOf(webView(a.window.decorView)).lastLoadedUrl.startsWith("https://cdn1.htstreaming.com/"))

        r.goToRequestPermissionScreen()
        Ui.waitFor("Permission Request")
        Ui.tap("Give Permission")
        val asked = shadowOf(a).lastRequestedPermission
        // The screen must ask for the two storage permissions, in this order.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // IntArray(2) holds zeros, which is PERMISSION_GRANTED for both, so the screen sees them
        // granted and closes.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2))
        assertTrue(Ui.until { !Ui.has("Permission Request") })

        r.goToUserInterestScreen()
        Ui.waitFor("Choose Your Interests")
        Ui.tap("Aksiyon")
        Ui.tap("NEXT")
        Ui.waitFor("Fill In Your Profile")
        // Nicknames must be 2 to 13 characters of letters and digits. One character, 14 characters
        // and an underscore each show their error and keep Done disabled.
        mapOf("a" to "Too short (at least 2 characters)", "abcdefghijklmn" to "Too long (at most 13 characters)",
            "ab_1" to "Only letters and digits are allowed").forEach { (nick, error) ->
            Ui.type("Nickname", nick)
            Ui.waitFor(error)
            assertFalse(nick, enabled("Done"))
        }
        Ui.type("Nickname", "Kaan42")
        Ui.type("Your Hero", "G")
        // The hero field has the same 2-character minimum.
        Ui.waitFor("Too short (at least 2 characters)")
        Ui.type("Your Hero", "Goku")
        assertTrue(Ui.until { !Ui.has("Too short") && enabled("Done") })
        Ui.tap("Done")
        // Finishing the profile must navigate to HOME.
        assertTrue(Ui.until { r.route() == "HOME" })
    }

    @Test
    fun premiumScreenShowsTheOffer() {
        val a = start("token-ayse", "3")
        val r = router(a)
        // PremiumScreen is in no graph, so it is shown the way a route would show it.
        a.setContent { AnimesonComposeTheme { PremiumScreen(r) } }
        Ui.waitFor("Subscribe to Premium")
        assertTrue(Ui.has("Watch ad-free and unlock all content."))
    }
}

/**
 * What the profile's tests share: activities they start (and end), fresh users on the stand-in
 * server, and a user's moves the Ui object has no word for (scrolling, radio buttons, the photo).
 */
abstract class ProfileTest : AppTest() {
    /**
     * The controllers this test started, ended in close.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Compose's main dispatcher outlives the test before and may still think a frame is coming. */
    @Before
    fun frames() {
        // AndroidUiDispatcher.Main is shared across tests. Both scheduled flags are set to false
        // by reflection, so the dispatcher schedules new frames for this test.
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(d, false)
        }
    }

    /** Ends the activities, so their compositions stop; restores the JVM locale the language screen changes. */
    @After
    fun close() {
        // runCatching lets every activity be ended even if tearing down one fails.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        Locale.setDefault(startLocale)
    }

    fun start(token: String, id: String): MainActivity {
        loggedIn(token, id)
        // Waiting for Profile means the bottom bar is drawn and the tabs can be tapped.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
            .also { Ui.waitFor("Profile") }
    }

    fun openProfile(token: String, id: String): MainActivity = start(token, id).also {
        Ui.tap("Profile")
        Ui.waitFor("Join Premium")
    }

    /** A user only this test changes: token and id. */
    fun newUser(name: String, vararg fields: Pair<String, Any?>): Pair<String, String> = synchronized(servers.state) {
        val s = servers.state
        val u = obj("id" to s.newId(), "username" to name, "email" to "$name@example.com", *fields)
        s.initUser(u, 10.0)
        s.users += u
        s.tokens["token-$name"] = u.int("id")
        "token-$name" to u.int("id").toString()
    }

    /**
     * deepCopy gives a snapshot, read under the lock. !! fails the test if the id has no user.
     */
    fun user(id: String): JsonObject = synchronized(servers.state) { servers.state.user(id.toInt())!!.deepCopy() }

    /** MainActivity's router, read from the values its composition remembers. */
    fun router(a: MainActivity): RouterImpl {
        // Reads the wrapped composition from the compose view's tag, then its slot table. The
        // first RouterImpl among the remembered slot values is the router.
        val c = composeRoot(a.window.decorView)!!.view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        return (c.field("original").field("slotTable").field("slots") as Array<*>).filterIsInstance<RouterImpl>().first()
    }

    /**
     * Reads the router's private navHostController and returns the current destination's route, or
     * null.
     */
    fun RouterImpl.route(): String? = (javaClass.getDeclaredField("navHostController").apply { isAccessible = true }
        .get(this) as NavHostController).currentDestination?.route

    private fun composeRoot(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    /** The system back button, and the time the screens take to slide. */
    fun back(a: MainActivity) {
        a.onBackPressedDispatcher.onBackPressed()
        Ui.idle(1000)
    }

    fun backTo(a: MainActivity, r: RouterImpl, route: String) {
        // Presses back until the router reports the wanted route, then waits for the transition.
        while (r.route() != route) a.onBackPressedDispatcher.onBackPressed()
        Ui.idle(1000)
    }

    private fun SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.allTexts() }

    /**
     * The first clickable node that carries the title, trimmed, among its own or its descendants'
     * texts.
     */
    private fun row(title: String) = Ui.nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.allTexts().any { it.trim() == title }
    }

    /** Scrolls the settings until the row [title] is on screen. */
    fun scrollTo(title: String): SemanticsNode {
        // Up to 20 scrolls of 100 px, 2000 px in all, on the last scrollable node, with a pause
        // after each for layout.
        repeat(20) {
            row(title)?.let { return it }
            Ui.nodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 100f)
            Ui.idle(300)
        }
        throw AssertionError("no row '$title'; the screen shows ${Ui.texts()}")
    }

    fun tapRow(title: String) {
        scrollTo(title).config[SemanticsActions.OnClick].action!!()
        Ui.idle(1000)
    }

    /** The value shown at the end of a settings row. */
    fun rowValue(title: String): String = scrollTo(title).allTexts().let { it[it.indexOfFirst { t -> t.trim() == title } + 1] }

    /** Taps the radio button on the line of [label]. */
    fun tapRadio(label: String) {
        Ui.waitFor(label)
        // Finds the bounds of the line showing the label.
        val line = Ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }.boundsInRoot
        // The radio button is the one whose vertical centre falls within that line.
        Ui.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton && it.boundsInRoot.center.y in line.top..line.bottom }
            .config[SemanticsActions.OnClick].action!!()
        Ui.idle(300)
    }

    /**
     * True when a clickable node containing the text lacks the Disabled property.
     */
    fun enabled(text: String): Boolean = Ui.nodes().any { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.allTexts().contains(text) && n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** The header's photo: the first clickable node with no text and no role. */
    fun photoNode(): SemanticsNode = Ui.nodes().first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.allTexts().isEmpty() && n.config.getOrNull(SemanticsProperties.Role) == null
    }

    fun pixel(x: Int, y: Int): Int {
        // Ui.shot writes a screenshot to a temp file, which is read and deleted, then decoded to
        // read one pixel.
        val file = File.createTempFile("shot", ".png")
        Ui.shot(file)
        val png = file.readBytes().also { file.delete() }
        return BitmapFactory.decodeByteArray(png, 0, png.size).getPixel(x, y)
    }

    fun assertBrowserOpens(link: String) {
        // nextStartedActivity takes the intent off the queue, so each call checks the next opened
        // link.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to link, intent?.action to intent?.dataString)
    }

    fun sendChat(text: String) {
        // The message box is found by an empty label.
        Ui.type("", text)
        Ui.tap("Send")
    }

    /** Taps the header photo and answers the document picker with the picture [name] holding [bytes]. */
    fun pickPhoto(a: Activity, name: String, bytes: ByteArray) {
        // The picked file is written to the app's files directory, for Ui.pick to return as the
        // chosen document.
        val file = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(bytes) }
        photoNode().config[SemanticsActions.OnClick].action!!()
        Ui.step()
        // Tapping the photo must launch a document picker before it is answered.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(a).peekNextStartedActivityForResult().intent.action)
        Ui.pick(a, file)
    }

    private companion object {
        /**
         * Set when ProfileTest is first loaded, before any test changes the locale, and restored
         * after each test.
         */
        val startLocale: Locale = Locale.getDefault()
    }
}
