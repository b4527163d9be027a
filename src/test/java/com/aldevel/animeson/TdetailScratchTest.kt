package com.aldevel.animeson

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import org.junit.Test
import androidx.compose.ui.semantics.getOrNull

@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp")
class TdetailScratchTest : AppTest() {
    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layout() {
        val g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = (g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<View>).toList()
        views.flatMap(::roots).forEach { it.measureAndLayoutForTest() }
    }
    private fun until(ms: Long = 20_000, c: () -> Boolean) = Ui.until(ms) { layout(); c() }

    private val okLog = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient")
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val handler = object : java.util.logging.Handler() {
        override fun publish(r: java.util.logging.LogRecord) { r.message?.takeIf { it.startsWith("--> ") }?.let { sent += it } }
        override fun flush() {}
        override fun close() {}
    }
    private fun node(text: String) = Ui.nodes().last { n -> (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.text)).any { it == text } }
    private fun longTap(text: String) {
        layout(); var n: androidx.compose.ui.semantics.SemanticsNode? = node(text)
        while (n != null && n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnLongClick) == null) n = n.parent
        n!!.config[androidx.compose.ui.semantics.SemanticsActions.OnLongClick].action!!()
        Ui.step()
    }
    /** Focuses the field and presses the keyboard's search key (focus is cleared again by the app). */
    private fun submit(field: String) {
        var n: androidx.compose.ui.semantics.SemanticsNode? = node(field)
        while (n != null && n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) n = n.parent
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        n!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        val g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = (g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<View>).toList()
        val v = views.flatMap(::roots).map { it.view }.first { it.hasFocus() }
        v.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        Ui.step()
    }

    @Test
    fun explore() {
        okLog.addHandler(handler)
        loggedIn("token-ayse", "3")
        launch()
        until(15000) { Ui.has("Search") && Ui.has("Home") }
        Ui.tap("Search")
        until(8000) { Ui.has("Crimson") }
        Ui.type("Search", "q")
        submit("q")
        Ui.type("q", "Fr")
        submit("Fr")
        println("W " + until(8000) { !Ui.has("Crimson") })
        println("SENT " + sent.filter { "getall" in it })
        println("S1: " + Ui.texts())
        Ui.tap("Frost Hunter Saga")
        println("W " + until(8000) { Ui.has("Episode") })
        println("D: " + Ui.texts())
        Ui.tap("BackButton")
        println("W " + until(8000) { Ui.has("All Anime") && Ui.has("Recent") })
        println("S2: " + Ui.texts())
        println("DB " + kotlinx.coroutines.runBlocking { com.aldevel.animeson.data.local.AnimesonDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).recentlySearchedDao().readAllData() })
        Ui.tap("Home")
        until(3000) { false }
        Ui.tap("Search")
        println("W " + until(8000) { Ui.has("All Anime") && Ui.has("Recent") })
        println("S2b: " + Ui.texts())
        Ui.type("Fr", "")
        println("W " + until(8000) { Ui.has("Volley") })
        Ui.tap("Volley Stars")
        println("W " + until(8000) { Ui.has("Episode") })
        Ui.tap("BackButton")
        println("W " + until(8000) { Ui.has("All Anime") && Ui.has("Volley") })
        println("S3: " + Ui.texts())
        longTap("Frost Hun...")
        until(3000) { Ui.has("removed") }
        println("S4: " + Ui.texts())
        Ui.tap("Remove")
        until(3000) { false }
        println("S5: " + Ui.texts())
        println("DB " + kotlinx.coroutines.runBlocking { com.aldevel.animeson.data.local.AnimesonDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).recentlySearchedDao().readAllData() })
        Ui.tap("Midnight Contract")
        until(3000) { Ui.has("adults") }
        println("S6: " + Ui.texts())
    }
}
