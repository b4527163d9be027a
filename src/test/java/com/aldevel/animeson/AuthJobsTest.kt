/*
 * Robolectric tests that drive MainActivity through its Compose UI against the test servers. They
 * cover start-up with and without a stored token, the login and sign-up forms, logout, deep links,
 * opened pushes and the two broadcast receivers. Every launch goes through start, which tears down
 * the previous controller first, so one test can restart the app several times; close repeats the
 * teardown after each test. The NavController's current route is read by reflection to check
 * navigation, while screen content is checked through semantics nodes. Some tests restore server
 * fixtures or system properties they change in finally blocks.
 */
package com.aldevel.animeson

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity
import com.aldevel.animeson.stubs.obj
import com.aldevel.animeson.stubs.str
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

/**
 * Upper bound in milliseconds passed to the waits that take one here (reaches, type, see);
 * Ui.until calls without it use their own default.
 */
private const val WAIT = 60_000L

/** Start-up, log in, sign up, auth landing, log out, deep links and receivers. */
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AuthJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controller of the activity now running, or null; start sets it and stop clears it, so each
     * controller is torn down at most once.
     */
    private var running: ActivityController<MainActivity>? = null

    /** Frames follow the clock, so a focused field's blinking cursor can't spin a launch forever. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /**
     * Runs after every test, so an activity left running by a failed assertion is still destroyed.
     */
    @After
    fun close() = stop()

    private fun stop() {
        // Moves through pause, stop and destroy in lifecycle order; the safe calls make this a
        // no-op when nothing is running.
        running?.pause()?.stop()?.destroy()
        running = null
    }

    /** Starts MainActivity as a fresh start of the app (the previous one is closed). */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        // Tearing down first keeps two MainActivity instances from running at once within a test.
        stop()
        return launch(intent).also { running = it }.get()
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, MainActivity::class.java)

    /** The NavHost's controller, found through the back-press callback it registers on the activity. */
    private fun nav(a: MainActivity): NavController? {
        // The activity does not expose its NavController, so the dispatcher's private callback
        // list is read by reflection.
        val field = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }
        // The callback NavController registers is an inner class of it, so its class name starts
        // with NavController's name; the result is null when no NavHost has registered yet.
        val callback = (field.get(a.onBackPressedDispatcher) as Iterable<*>).firstOrNull { it!!.javaClass.name.startsWith("androidx.navigation.NavController") }
        // this$0 is the field an inner class keeps for its enclosing instance, so reading it
        // yields the owning NavController.
        return callback?.let { it.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(it) as NavController }
    }

    /**
     * The route is the declared pattern, e.g. DOWNLOAD?url={url}&fileName={fileName}, not the
     * filled-in arguments; it is null while no controller is found.
     */
    private fun route(a: MainActivity) = nav(a)?.currentDestination?.route

    /**
     * If the route is not reached within WAIT, the failure message shows the current route and the
     * visible texts.
     */
    private fun reaches(a: MainActivity, route: String) =
        assertTrue("route ${route(a)}, screen ${Ui.texts()}", Ui.until(WAIT) { route(a) == route })

    /**
     * Collects the Text semantics of the node and all its descendants, so a label drawn in a child
     * of a text field counts as the field's label.
     */
    private fun SemanticsNode.labels(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        children.flatMap { it.labels() }

    /** Types into the field whose label is exactly [label] ("Password" must not hit "Repeat Password"). */
    private fun type(label: String, text: String) {
        // Looked up again after the wait because recomposition can replace the node the check
        // found; exact list membership, not substring, decides the match.
        fun field() = Ui.nodes().lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.labels() }
        assertTrue("no field '$label' on ${Ui.texts()}", Ui.until(WAIT) { field() != null })
        // Invokes the SetText action directly, replacing the whole field value rather than
        // simulating key presses.
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // A short idle lets the screen recompose with the new value before the next step reads it,
        // e.g. enabled.
        Ui.idle(100)
    }

    /** The first start of a test JVM loads many classes: waits are long, and met at once when all is well. */
    private fun see(text: String) = Ui.waitFor(text, WAIT)

    private fun tap(text: String) {
        // Waiting first keeps the tap from racing the screen that shows the text.
        see(text)
        Ui.tap(text)
    }

    /**
     * Reports whether the clickable that carries exactly this text is enabled.
     */
    private fun enabled(text: String): Boolean {
        // last takes the latest emitted node with exactly this text and throws if none is on
        // screen.
        var node: SemanticsNode? = Ui.nodes().last { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        // A button's Text sits on a child node, so this climbs to the nearest ancestor with a
        // click action.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Disabled is a marker property, so its absence means enabled; a text with no clickable
        // ancestor counts as not enabled.
        return node != null && node.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /**
     * Server-side JSON of the user with this id; !! fails the test if the fixture has no such
     * user.
     */
    private fun user(id: Int) = servers.state.user(id)!!

    @Test
    fun startUpWithATokenSyncsTheUserPatchesTheDeviceAndLandsOnHome() {
        // Clearing the device id first lets the later wait prove that start-up wrote DEVICE_ID
        // back to the server.
        user(3).addProperty("userDeviceId", "")
        loggedIn("token-ayse", "3")
        val a = start()
        reaches(a, "HOME")
        see("New Episodes")
        Ui.expect("ayse") { AppPreferences.userName }
        assertEquals("3", AppPreferences.userId)
        assertTrue(Ui.until { user(3).str("userDeviceId") == DEVICE_ID })
        // A plain member fixture ends the sync as neither premiumPlus nor mod.
        assertFalse(AppPreferences.isPremiumPlus || AppPreferences.isMod)
    }

    @Test
    fun anOutdatedConfigStopsAtTheForcedUpdateDialog() {
        // Setting configInfo to 1.2 makes the server report a version the app treats as outdated;
        // finally restores 1.3 for later tests.
        val config = servers.state.settings.getAsJsonArray("config")[0].asJsonObject
        config.addProperty("configInfo", "1.2")
        try {
            user(3).addProperty("userDeviceId", "")
            loggedIn("token-ayse", "3")
            val a = start()
            see("Uygulamanız Güncel Değil")
            // After three seconds the app must still be on SPLASH and the device id must still be
            // empty, so the dialog blocks the rest of start-up.
            Ui.idle(3000)
            assertEquals("SPLASH", route(a))
            assertEquals("", user(3).str("userDeviceId"))
            tap("Google Play")
            // nextStartedActivity pops the intent the tap started, here the store page for this
            // package.
            val store = shadowOf(app).nextStartedActivity
            assertEquals("https://play.google.com/store/apps/details?id=com.aldevel.animeson", store.dataString)
        } finally {
            config.addProperty("configInfo", "1.3")
        }
    }

    @Test
    fun aBannedOrRootedDeviceGoesNoFurtherThanTheSplash() {
        // With this device id the splash shows the ban message, and no user name is stored.
        Ui.prepareDevice("banned-device-1")
        loggedIn("token-ayse", "3")
        var a = start()
        see("Your account has been banned.")
        assertTrue(Ui.has("Forgive Me"))
        Ui.idle(3000)
        assertEquals("SPLASH", route(a))
        assertEquals("", AppPreferences.userName)

        Ui.prepareDevice(DEVICE_ID)
        // test-keys in the build tags is the usual sign of a test-signed or rooted build; even
        // with a normal device id the splash must not move on.
        ShadowBuild.setTags("test-keys")
        a = start()
        Ui.idle(6000)
        assertEquals("SPLASH", route(a))
        assertEquals("", AppPreferences.userName)
    }

    @Test
    fun theGooglePlayUserLandsOnProfileAndAnOfflineStartOnDownloads() {
        val s = servers.state
        // The shared state is locked like every other edit of it, and the check keeps a second run
        // in the same JVM from adding user 90 twice.
        synchronized(s) {
            if (s.users.none { it.str("username") == "googlePlay" }) {
                s.users += obj("id" to 90, "username" to "googlePlay", "email" to "gp@example.com").also { s.initUser(it, 1.0) }
                s.tokens["token-gp"] = 90
            }
        }
        loggedIn("token-gp", "90")
        reaches(start(), "PROFILE")
        see("gp@example.com")

        // With no token and no active network, start-up goes to the downloads screen, matched by
        // its route pattern.
        AppPreferences.token = ""
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        reaches(start(), "DOWNLOAD?url={url}&fileName={fileName}")
        see("Download")
    }

    @Test
    fun theStatusPatchFollowsThePurchaseAndTheUserKind() {
        // kaan is premiumPlus on the server but this device has no Play purchase: back to "uye".
        user(2).addProperty("userStatus", "premiumPlus")
        loggedIn("token-kaan", "2")
        reaches(start(), "HOME")
        // The status patched to the server replaces premiumPlus with uye.
        assertTrue(Ui.until { user(2).str("userStatus") == "uye" })
        assertFalse(AppPreferences.isPremiumPlus)

        // A gifted user is always reported premiumPlus.
        user(3).addProperty("userStatus", "gifted")
        loggedIn("token-ayse", "3")
        reaches(start(), "HOME")
        assertTrue(Ui.until { user(3).str("userStatus") == "premiumPlus" && AppPreferences.isPremiumPlus })

        // A mod skips the status update.
        loggedIn("token-mina", "1")
        reaches(start(), "HOME")
        // The idle gives any status patch time to arrive before the check that the mod's status is
        // unchanged.
        Ui.idle(3000)
        assertEquals("mod", user(1).str("userStatus"))
        assertTrue(Ui.until { AppPreferences.isMod })
        assertFalse(AppPreferences.isPremiumPlus)
        // Restores user 3's status, which this test set to gifted.
        user(3).addProperty("userStatus", "uye")
    }

    @Test
    fun logInStoresTheTokenAndGoesThroughTheSplashToHome() {
        val a = start()
        reaches(a, "LOGIN")
        type("Username", "ayse")
        type("Password", "uyepass123")
        tap("GİRİŞ")
        reaches(a, "HOME")
        see("New Episodes")
        // The stored token must map to user 3 on the server, so it is the token this login was
        // issued.
        assertEquals(3, servers.state.tokens[AppPreferences.token])
        Ui.expect("ayse") { AppPreferences.userName }
        // Home is the only screen left: Back leaves the app instead of returning to the login.
        a.onBackPressedDispatcher.onBackPressed()
        Ui.idle(500)
        // isFinishing proves Back closed the activity rather than popping to LOGIN.
        assertTrue("route ${route(a)}", a.isFinishing)
    }

    @Test
    fun aLoginThatCannotReachTheServerShowsThePopup() {
        val url = System.getProperty("animeson.api.url")
        // Port 1 on the loopback address refuses connections, so the login request fails; finally
        // puts the earlier value back.
        System.setProperty("animeson.api.url", "http://127.0.0.1:1/")
        try {
            val a = start(link("animeson://login"))
            type("Username", "ayse")
            type("Password", "uyepass123")
            tap("GİRİŞ")
            tap("Ok")
            // After the popup is dismissed, the button must be enabled again and the route must
            // stay on LOGIN.
            assertTrue(Ui.until { enabled("GİRİŞ") })
            assertEquals("LOGIN", route(a))
        } finally {
            System.setProperty("animeson.api.url", url)
        }
    }

    @Test
    fun aWrongPasswordShowsThePopupAndShortInputKeepsTheButtonOff() {
        val a = start()
        reaches(a, "LOGIN")
        // A one-letter name keeps the button off, and so does ab_1; a seven-character password
        // does too, while a ten-character one enables it even though it is wrong.
        type("Username", "a")
        type("Password", "uyepass123")
        assertFalse(enabled("GİRİŞ"))
        type("Username", "ab_1")
        assertFalse(enabled("GİRİŞ"))
        type("Username", "ayse")
        type("Password", "1234567")
        assertFalse(enabled("GİRİŞ"))
        type("Password", "wrongpass1")
        assertTrue(enabled("GİRİŞ"))
        tap("GİRİŞ")
        see("Şifre veya isim hatalı!")
        // After the rejected attempt the button is off again and no token is stored.
        assertFalse(enabled("GİRİŞ"))
        assertEquals("", AppPreferences.token)
        assertEquals("LOGIN", route(a))
    }

    @Test
    fun signUpCreatesTheAccountLogsInAndReachesHome() {
        val a = start()
        reaches(a, "LOGIN")
        tap("Create Account")
        reaches(a, "SIGNUP")
        // Each invalid field is fixed in turn: an email without @ shows its message, a
        // seven-character password blocks, and differing repeats show a mismatch until they match.
        type("Email", "ab")
        type("Username", "yeniuye")
        type("Password", "yenipass1")
        type("Repeat Password", "yenipass1")
        see("Enter a valid email address")
        assertFalse(enabled("Sign Up"))
        type("Email", "yeni@example.com")
        type("Password", "1234567")
        assertFalse(enabled("Sign Up"))
        type("Password", "yenipass1")
        type("Repeat Password", "yenipass2")
        see("Passwords do not match")
        assertFalse(enabled("Sign Up"))
        type("Repeat Password", "yenipass1")
        assertTrue(enabled("Sign Up"))
        tap("Sign Up")
        reaches(a, "HOME")
        // single fails the test if the sign-up created no user or more than one.
        val created = servers.state.users.single { it.str("username") == "yeniuye" }
        assertEquals("yeni@example.com", created.str("email"))
        // The stored token must belong to the new user's id, so sign-up also logged in.
        assertEquals(created.get("id").asInt, servers.state.tokens[AppPreferences.token])
        Ui.expect("yeniuye") { AppPreferences.userName }
    }

    @Test
    fun aTakenUserNameShowsItsMessage() {
        // The deep link opens sign-up without going through the login screen.
        val a = start(link("animeson://signup"))
        reaches(a, "SIGNUP")
        type("Email", "ayse2@example.com")
        type("Username", "ayse")
        type("Password", "uyepass123")
        type("Repeat Password", "uyepass123")
        tap("Sign Up")
        see("Bu isim kullanılıyor!")
        // The count stays at one, so a rejected sign-up adds no duplicate user.
        assertEquals(1, servers.state.users.count { it.str("username") == "ayse" })
        assertEquals("SIGNUP", route(a))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSignUpLinksOpenTheirOwnDocuments() {
        reaches(start(link("animeson://signup")), "SIGNUP")
        see("User Policy.")
        fun opened(text: String, x: (Rect) -> Float): String? {
            // first throws if no node has exactly this text.
            val bounds = Ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow
            // Clearing earlier intents means the result comes only from this touch.
            shadowOf(app).clearNextStartedActivities()
            // The link is one span within a longer text, so the test touches a point in it; x
            // chooses the horizontal position.
            Ui.touch(x(bounds) to bounds.center.y)
            return shadowOf(app).nextStartedActivity?.dataString
        }
        assertEquals("https://app-site.example/assets/img/TermsofUse.docx",
            opened("By clicking Register, you`re accepting the Terms of Use") { it.right - 40 })
        assertEquals("https://app-site.example/assets/img/privacypolicy.docx", opened("User Policy.") { it.center.x })
    }

    @Test
    fun theAuthLandingButtonsOpenLoginAndSignUp() {
        val landing = "android-app://androidx.navigation/AUTH_LANDING_SCREEN"
        var a = start(link(landing))
        see("Thousands of anime are waiting for you")
        tap("Login")
        reaches(a, "LOGIN")
        // A fresh start is needed because the first tap left the landing screen.
        a = start(link(landing))
        tap("Sign Up")
        reaches(a, "SIGNUP")
    }

    @Test
    fun logOutClearsTheSessionAndTheNextStartLandsOnLogin() {
        loggedIn("token-ayse", "3")
        val a = start()
        reaches(a, "HOME")
        tap("Profile")
        reaches(a, "PROFILE")
        see("Security")
        // Scrolls every scrollable node down by 5000 px to bring Log Out into view before the tap.
        Ui.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 5000f) }
        tap("Log Out")
        reaches(a, "LOGIN")
        // Token, user id and user name are all cleared.
        assertEquals(listOf("", "", ""), listOf(AppPreferences.token, AppPreferences.userId, AppPreferences.userName))
        // A fresh start with the cleared session lands on LOGIN again.
        reaches(start(), "LOGIN")
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        loggedIn("token-ayse", "3")
        // Each path opens in a fresh start, and seeing the paired text proves its screen opened;
        // the see_all path carries New%20Episodes URL-encoded.
        listOf(
            "home" to "New Episodes", "scratch_home" to "question", "buy_ticket" to "50 Puan", "my_tickets" to "Active Tickets",
            "billing" to "Unlock access", "wheel" to "Wheel of Points", "login" to "GİRİŞ", "signup" to "Repeat Password",
            "my_list" to "Moonlit Bakery", "best_of_user" to "Top Point Earners", "download?url=u&fileName=f" to "Download",
            "profile" to "ayse@example.com", "release_calendar" to "Release Calendar", "notification" to "Mark all read",
            "game_screen" to "Scratch Ticket", "see_all/New%20Episodes" to "15401 times watched", "comments/1" to "3 Comments",
            "detail/4" to "Spirit Courier",
        ).forEach { (path, text) ->
            start(link("animeson://$path"))
            see(text)
        }

        // A download notification's extras open the download screen with its url and file name.
        val player = Intent(app, MainActivity::class.java).putExtra("route", "videoPlayer").putExtra("url", "http://v/1.mp4").putExtra("fileName", "1.mp4")
        val a = start(player)
        reaches(a, "DOWNLOAD?url={url}&fileName={fileName}")
        // The back-stack arguments hold the extras' values, so the route's placeholders were
        // filled from them.
        val args = nav(a)!!.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("http://v/1.mp4", "1.mp4"), listOf(args.getString("url"), args.getString("fileName")))
    }

    @Test
    fun anOpenedPushIsFollowedWhenTheSplashEnds() {
        loggedIn("token-ayse", "3")
        // OneSignal hands the app's handler the push's data; the handler stores it and starts MainActivity.
        fun openPush(data: String): Intent {
            Ui.openPush(JSONObject(data))
            // The handler must start MainActivity; the intent is popped and returned for start.
            return shadowOf(app).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component?.className) }
        }
        reaches(start(openPush("""{"deepLink":"wheel"}""")), "WHEEL_SCREEN")

        start(openPush("""{"deepLink":"videoScreen","animeId":"5","animeName":"Tidal Academy","episode":"2","animeImage":""}"""))
        // The player starts only after the splash, so the test waits until an activity has been
        // started before popping it.
        assertTrue(Ui.until { shadowOf(app).peekNextStartedActivity() != null })
        val player = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        // A videoScreen push is not a NavHost route; the app starts VideoPlayerActivity with the
        // push's id, name and episode as string extras.
        assertEquals(listOf("5", "Tidal Academy", "2"), listOf("animeId", "animeName", "episode").map { player.getStringExtra(it) })
    }

    @Test
    fun theReceiversDoWhatTheirCodeSays() {
        // This receiver shows its MESSAGE extra as a toast.
        app.sendBroadcast(Intent(app, com.aldevel.animeson.data.receiver.MyReceiver::class.java).putExtra("MESSAGE", "Bölüm indirildi"))
        Ui.idle(100)
        assertEquals("Bölüm indirildi", ShadowToast.getTextOfLatestToast())

        val out = System.out
        val printed = ByteArrayOutputStream()
        // System.out is swapped for a buffer so the second receiver's printed text can be checked;
        // finally puts the real stream back even if the broadcast throws.
        System.setOut(PrintStream(printed, true))
        try {
            app.sendBroadcast(Intent(app, com.aldevel.animeson.receiver.MyReceiver::class.java))
            Ui.idle(100)
        } finally {
            System.setOut(out)
        }
        assertTrue(printed.toString().contains("Clicked on PIP action"))
    }
}
