package com.aldevel.animeson

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowChoreographer

/**
 * A user's eyes and hands on the app running under Robolectric: reads the texts on every window,
 * taps, types and lets time pass (the main looper's clock, while network threads run for real).
 */
object Ui {

    /** A phone's identity: an unrooted release build with a device id. */
    fun prepareDevice(deviceId: String) {
        // The main looper is emptied between tests, but the Choreographer and Compose's dispatcher of
        // this thread may still think a frame is scheduled, and would never schedule one again.
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            .setBoolean(Choreographer.getInstance(), false)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        // Frames run with the looper, even after a test class that paused them.
        ShadowChoreographer.setPaused(false)
        ShadowBuild.setTags("release-keys")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, deviceId)
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, deviceId)
    }

    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(global) as List<View>).toList()
    }

    fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The semantics nodes on screen, laid out first (a hidden sheet below the window's bottom edge is left out). */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> = rootViews().filter { it.isAttachedToWindow }.flatMap(::composeRoots)
        .flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .filter { it.boundsInRoot.top < root.view.height && it.boundsInRoot.bottom > 0 }
        }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    fun texts(): List<String> = nodes().flatMap { it.texts() }.filter { it.isNotBlank() }

    fun has(text: String) = texts().any { it.contains(text) }

    /** One frame of the app's clock, and a moment for the network threads. */
    fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(2)
    }

    fun idle(ms: Long) = repeat((ms / 16).toInt().coerceAtLeast(1)) { step() }

    fun until(timeoutMs: Long = 60_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            step()
        }
        return condition()
    }

    fun waitFor(text: String, timeoutMs: Long = 60_000) {
        if (!until(timeoutMs) { has(text) }) throw AssertionError("'$text' is not shown; the screen shows ${texts()}")
    }

    private fun find(text: String): SemanticsNode =
        nodes().lastOrNull { node -> node.texts().any { it == text } }
            ?: nodes().lastOrNull { node -> node.texts().any { it.contains(text) } }
            ?: throw AssertionError("no '$text' on the screen; it shows ${texts()}")

    fun tap(text: String) {
        var node: SemanticsNode? = find(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("'$text' can't be tapped")
        action()
        step()
    }

    fun type(label: String, text: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .lastOrNull { node -> node.allTexts().any { it.contains(label) } }
            ?: throw AssertionError("no field '$label'; the screen shows ${texts()}")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        step()
    }

    /** Draws every window of the app, in order, into a PNG. */
    fun shot(file: File) {
        val views = rootViews().filter { it.isAttachedToWindow && it.width > 0 }
        val first = views.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach { view ->
            val at = IntArray(2).also(view::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
