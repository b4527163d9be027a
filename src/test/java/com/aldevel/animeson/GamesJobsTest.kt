package com.aldevel.animeson

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class GamesJobsTest : AppTest() {

    private fun SemanticsNode.words() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    private fun click(n: SemanticsNode?) { n!!.config[SemanticsActions.OnClick].action!!(); Ui.step() }

    /** Opens the games hub the way a user does: the centre button of the bottom bar, then "Games". */
    private fun openGames() {
        Ui.waitFor("Profile")
        click(Ui.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.children.isEmpty() })
        Ui.waitFor("Games")
        Ui.tap("Games")
        Ui.waitFor("Scratch Ticket")
    }

    /** Taps the play button on the card titled [title]. */
    private fun play(title: String) {
        val label = Ui.nodes().last { title in it.words() }
        click(label.parent!!.children.first { c -> c.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    fun dump(tag: String) {
        println("== $tag: " + Ui.texts())
        Ui.shot(File("/tmp/tgames/$tag.png"))
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()
    @org.junit.After fun close() { opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }; Ui.idle(200) }
    private fun start() = launch().also { opened += it }.get()

    private fun deep(uri: String) = launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri),
        org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)).also { opened += it }.get()

    private fun band(text: String): List<SemanticsNode> {
        val label = Ui.nodes().last { text in it.words() }
        val y = label.boundsInRoot.center.y
        return Ui.nodes().filter { it !== label && it.boundsInRoot.top < y && it.boundsInRoot.bottom > y && it.boundsInRoot.left > label.boundsInRoot.right }
    }

    @Test
    fun explore() {
        loggedIn("token-ayse", "3")
        val a = start()
        openGames()
        play("Scratch Ticket")
        Ui.waitFor("Buy")
        dump("home")
        Ui.tap("Buy")
        Ui.waitFor("50 Puan")
        dump("buy")
        band("50 Puan").forEach { println("  band ${it.id} ${it.boundsInRoot} ${it.words()} ${it.config}") }
        val plus = band("50 Puan").filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.maxBy { it.boundsInRoot.left }
        click(plus); click(plus)
        Ui.idle(300)
        dump("plus2")
        val field = band("50 Puan").first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.RequestFocus].action!!()
        Ui.idle(300)
        val view = a.window.decorView.findViewById<android.view.View>(android.R.id.content).let { v -> generateSequence(listOf(v)) { l -> l.flatMap { x -> if (x is android.view.ViewGroup) (0 until x.childCount).map { x.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten().first { it is androidx.compose.ui.platform.ViewRootForTest } }
        val ic = view!!.onCreateInputConnection(android.view.inputmethod.EditorInfo())
        println("IC " + ic)
        ic!!.setComposingText("", 1)
        ic.deleteSurroundingText(10, 10)
        ic.commitText("12", 1)
        Ui.idle(300)
        dump("typed")
        ic.performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        Ui.idle(500)
        println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        dump("done")
        Ui.tap("Go to Payment")
        Ui.idle(1000)
        dump("sheet")
    }
}
