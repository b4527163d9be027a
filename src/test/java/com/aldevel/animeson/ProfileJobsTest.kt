package com.aldevel.animeson

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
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
import com.aldevel.animeson.stubs.MediaServers
import com.aldevel.animeson.stubs.int
import com.aldevel.animeson.stubs.put
import com.aldevel.animeson.stubs.str
import com.aldevel.animeson.ui.theme.AnimesonComposeTheme
import com.google.gson.JsonObject
import java.io.File
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Profile, photo, settings, help, ranking, chat, and the screens reached only by route. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class ProfileJobsTest : AppTest() {

    /** Compose's main dispatcher outlives the test before: it may still think a frame is on its way. */
    @Before
    fun frames() {
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(d, false)
        }
    }

    /** The language screen changes the JVM's default locale, which the next test would inherit. */
    @After
    fun locale() = Locale.setDefault(startLocale)

    @Test
    fun profileHeaderAndEverySettingsRow() {
        val a = openProfile("token-ayse", "3")
        val ayse = user(3)
        Ui.waitFor("ayse@example.com")
        assertTrue(Ui.has("UYE · ${ayse.str("date_joined")!!.substringBefore('T')}"))
        assertTrue(Ui.has("Level 2 · Points: 300") && Ui.has("Watched Anime: 1"))
        val r = router(a)
        Ui.tap("Join Premium")
        assertEquals("BILLING_SCREEN", r.route())
        listOf("Watched Anime" to "WATCHED_LIST_SCREEN", "My List" to "MY_LIST", "Downloaded Episodes" to "DOWNLOAD?url={url}&fileName={fileName}",
            "Games" to "GAME_SCREEN", "Point Ranking" to "BEST_OF_USER", "Harem" to "HAREM_SCREEN", "Calendar" to "RELEASE_CALENDAR",
            "Language" to "LANGUAGE", "Help Center" to "HELP", "Theme" to "THEME_SCREEN").forEach { (row, route) ->
            back(a, "PROFILE", r)
            tapRow(row)
            assertEquals(row, route, r.route())
        }
        listOf("Missions", "Security").forEach { row ->
            back(a, "PROFILE", r)
            tapRow(row)
            assertEquals("PROFILE", r.route())
            assertEquals(row, "Coming soon!", ShadowToast.getTextOfLatestToast())
            ShadowToast.reset()
        }
        tapRow("Log Out")
        Ui.waitFor("Username")
        assertEquals("", AppPreferences.token)
    }

    @Test
    fun pickedPhotoIsUploadedAndShownInTheHeader() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = openProfile("token-ayse", "3")
        Ui.waitFor("ayse@example.com")
        val red = MediaServers.png(0x0000FF)
        pickPhoto(a, "red.png", red)
        assertTrue(Ui.until { user(3).str("userphoto")!!.contains("/media/upload-") })
        val url = user(3).str("userphoto")!!
        assertTrue(red.contentEquals(synchronized(servers.state) { servers.state.media[url.substringAfterLast('/')] }))
        val photo = photoNode().boundsInRoot.center
        assertTrue(Ui.until { pixel(photo.x.toInt(), photo.y.toInt()) == android.graphics.Color.RED })
    }

    @Test
    fun chatNotificationSwitchPatchesTheServer() {
        synchronized(servers.state) { user(3).put("userChatNotifications", false) }
        openProfile("token-ayse", "3")
        scrollTo("Chat Notifications")
        assertEquals("Off", rowValue("Chat Notifications"))
        tapRow("Chat Notifications")
        assertTrue(Ui.until { user(3).get("userChatNotifications").asBoolean })
        assertEquals("On", rowValue("Chat Notifications"))
        tapRow("Chat Notifications")
        assertTrue(Ui.until { !user(3).get("userChatNotifications").asBoolean })
        assertEquals("Off", rowValue("Chat Notifications"))
    }

    @Test
    fun languageTurkishThenEnglish() {
        val a = openProfile("token-ayse", "3")
        tapRow("Language")
        tapRadio("Turkish")
        assertEquals("tr", AppPreferences.language)
        assertEquals("Dil değiştirildi", ShadowToast.getTextOfLatestToast())
        a.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Premium'a Katıl")
        scrollTo("Dil")
        assertEquals("Türkçe", rowValue("Dil"))
        tapRow("Dil")
        tapRadio("İngilizce")
        assertEquals("en", AppPreferences.language)
        a.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Join Premium")
        scrollTo("Language")
        assertEquals("English", rowValue("Language"))
    }

    @Test
    fun themeLightThenDark() {
        val a = openProfile("token-ayse", "3")
        val dark = pixel(1, 300)
        tapRow("Theme")
        tapRadio("Light")
        assertFalse(AppPreferences.isDark)
        assertEquals("Theme changed", ShadowToast.getTextOfLatestToast())
        a.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Join Premium")
        assertEquals(android.graphics.Color.WHITE, pixel(1, 300))
        scrollTo("Theme")
        assertEquals("Light", rowValue("Theme"))
        tapRow("Theme")
        tapRadio("Dark")
        assertTrue(AppPreferences.isDark)
        a.onBackPressedDispatcher.onBackPressed()
        Ui.waitFor("Join Premium")
        assertEquals(dark, pixel(1, 300))
    }

    @Test
    fun helpCenterFaqAndContacts() {
        openProfile("token-ayse", "3")
        tapRow("Help Center")
        Ui.waitFor("Premium nedir?")
        assertTrue(Ui.has("GIF profil fotoğrafı yalnızca premium üyeler içindir."))
        mapOf("Discord" to "https://discord.gg/exampleinvite", "E-posta" to "mailto:support@animeson.example",
            "Instagram" to "https://instagram.example/animeson").forEach { (item, link) ->
            Ui.tap(item)
            assertView(link)
        }
    }

    @Test
    fun privacyPolicyOpensInTheBrowser() {
        openProfile("token-ayse", "3")
        tapRow("Privacy Policy")
        assertView("https://animeson.example/privacy-policy")
    }

    @Test
    fun pointRankingFollowsTheServer() {
        synchronized(servers.state) { user(3).put("userPuan", 9000) }
        openProfile("token-ayse", "3")
        tapRow("Point Ranking")
        Ui.waitFor("Top Point Earners")
        Ui.waitFor("ayse \uD83D\uDC51")
        val names = Ui.texts().filter { it in setOf("mina", "kaan", "banli") || it.startsWith("ayse") }
        assertEquals(listOf("ayse \uD83D\uDC51", "mina", "kaan"), names.take(3))
        assertTrue(Ui.has("Points: 9000") && Ui.has("Points: 5200"))
    }

    @Test
    fun chatShowsHistoryAndEchoesATypedMessage() {
        loggedIn("token-ayse", "3")
        launch()
        Ui.waitFor("Chat")
        Ui.tap("Chat")
        Ui.waitFor("Tebrikler!")
        assertTrue(Ui.has("kaan · PREMIUM · 2500") && Ui.has("Harem kartım Hana çıktı :)"))
        Ui.type("", "Merhaba herkese")
        Ui.tap("Send")
        Ui.waitFor("Merhaba herkese")
        val last = synchronized(servers.state) { servers.state.chat["ws/chat/allchat"]!!.last() }
        assertEquals("Merhaba herkese" to 3, last.str("content") to last.int("from_user"))
        assertTrue(Ui.has("ayse · UYE · 300"))
    }

    @Test
    fun screensReachedOnlyByRoute() {
        loggedIn("token-ayse", "3")
        val a = launch().get()
        Ui.waitFor("Profile")
        val r = router(a)
        r.goToAyaScreen()
        Ui.waitFor("SUB: Aya S.2 - 6")
        assertTrue(Ui.has("DUB: Aya D.2 - 6") && Ui.has("Next Release C.2"))

        r.goToSecurityScreen()
        Ui.waitFor("Security")
        Ui.tap("BackButton")
        assertEquals("AYA_SCREEN", r.route())

        r.goWebViewScreen()
        Ui.until { webView(a.window.decorView) != null }
        assertTrue(shadowOf(webView(a.window.decorView)).lastLoadedUrl.startsWith("https://cdn1.htstreaming.com/"))

        r.goToRequestPermissionScreen()
        Ui.waitFor("Permission Request")
        Ui.tap("Give Permission")
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2))
        assertTrue(Ui.until { !Ui.has("Permission Request") })

        r.goToUserInterestScreen()
        Ui.waitFor("Choose Your Interests")
        Ui.tap("Aksiyon")
        Ui.tap("NEXT")
        Ui.waitFor("Fill In Your Profile")
        Ui.type("Nickname", "a")
        Ui.waitFor("Too short (at least 2 characters)")
        assertFalse(enabled("Done"))
        Ui.type("Nickname", "ab_1")
        Ui.waitFor("Only letters and digits are allowed")
        Ui.type("Nickname", "Kaan42")
        Ui.type("Your Hero", "Goku")
        assertTrue(Ui.until { enabled("Done") })
        Ui.tap("Done")
        assertTrue(Ui.until { r.route() == "HOME" })
    }

    @Test
    fun premiumScreenShowsTheOffer() {
        loggedIn("token-ayse", "3")
        val a = launch().get()
        Ui.waitFor("Profile")
        val r = router(a)
        // PremiumScreen is in no graph: it is shown the way a route would show it.
        a.setContent { AnimesonComposeTheme { PremiumScreen(r) } }
        Ui.waitFor("Subscribe to Premium")
        assertTrue(Ui.has("Watch ad-free and unlock all content."))
    }

    private companion object {
        val startLocale: Locale = Locale.getDefault()

        fun user(id: Int): JsonObject = synchronized(servers.state) { servers.state.user(id)!! }

        fun openProfile(token: String, id: String): MainActivity {
            AppPreferences.token = token
            AppPreferences.userId = id
            val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            Ui.waitFor("Profile")
            Ui.tap("Profile")
            Ui.waitFor("Join Premium")
            return a
        }

        private fun composeRoot(v: View): ViewRootForTest? = when (v) {
            is ViewRootForTest -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
            else -> null
        }

        private fun webView(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
            else -> null
        }

        /** MainActivity's RouterImpl, read from the remembered values of its composition. */
        fun router(a: MainActivity): RouterImpl {
            val c = composeRoot(a.window.decorView)!!.view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
            fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
            val slots = c.field("original").field("slotTable").field("slots") as Array<*>
            return slots.filterIsInstance<RouterImpl>().first()
        }

        fun RouterImpl.route(): String? = (javaClass.getDeclaredField("navHostController").apply { isAccessible = true }
            .get(this) as NavHostController).currentDestination?.route

        private fun back(a: Activity, to: String, r: RouterImpl) {
            while (r.route() != to) { (a as MainActivity).onBackPressedDispatcher.onBackPressed(); Ui.step() }
            Ui.waitFor("Join Premium")
        }

        private fun SemanticsNode.allTexts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.allTexts() }

        /** Scrolls the profile's settings until [row] is on screen. */
        fun scrollTo(row: String) {
            repeat(20) {
                if (Ui.nodes().any { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.allTexts().any { it.trim() == row } }) return
                Ui.nodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    .config[SemanticsActions.ScrollBy].action!!(0f, 100f)
                Ui.idle(300)
            }
        }

        fun tapRow(row: String) {
            scrollTo(row)
            Ui.tap(row)
            Ui.idle(300)
        }

        /** The value shown at the end of a settings row. */
        fun rowValue(row: String): String = Ui.nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.allTexts().contains(row) }
            .allTexts().let { it[it.indexOf(row) + 1] }

        fun tapRadio(label: String) {
            Ui.waitFor(label)
            val text = Ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }.boundsInRoot
            Ui.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton && it.boundsInRoot.center.y in text.top..text.bottom }
                .config[SemanticsActions.OnClick].action!!()
            Ui.idle(300)
        }

        fun enabled(text: String): Boolean = Ui.nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.allTexts().contains(text) }
            .any { it.config.getOrNull(SemanticsProperties.Disabled) == null }

        /** The header's photo: the first clickable node that shows no text. */
        fun photoNode(): SemanticsNode = Ui.nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.allTexts().isEmpty() && n.config.getOrNull(SemanticsProperties.Role) == null
        }

        fun pixel(x: Int, y: Int): Int {
            val file = File.createTempFile("shot", ".png")
            Ui.shot(file)
            val png = file.readBytes().also { file.delete() }
            return BitmapFactory.decodeByteArray(png, 0, png.size).getPixel(x, y)
        }

        fun assertView(link: String) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to link, intent?.action to intent?.dataString)
        }

        /** Taps the header photo and answers the document picker with [name] holding [bytes]. */
        fun pickPhoto(a: Activity, name: String, bytes: ByteArray) {
            File(RuntimeEnvironment.getApplication().cacheDir, name).writeBytes(bytes)
            Robolectric.setupContentProvider(Pictures::class.java, "tprofile.pictures")
            photoNode().config[SemanticsActions.OnClick].action!!()
            Ui.step()
            val picker = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://tprofile.pictures/$name")))
            Ui.idle(300)
        }
    }

    /** The phone's pictures, as a document provider hands them out. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.path!!.substringAfterLast('.'))
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
