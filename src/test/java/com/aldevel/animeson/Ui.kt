/*
 * Gives tests and StartApp a user's view of the running app. Every attached, visible window is
 * searched for Compose roots. Their semantics nodes give the texts shown, and their semantic
 * actions are invoked to tap, hold, type, submit and scroll; raw MotionEvents serve touches at
 * screen points. Time moves only through step, which advances the main looper by one 16 ms frame
 * and sleeps 2 ms so real network threads can answer; idle, until, expect and waitFor are all
 * built on it. Lookups by text go through match, which prefers exact texts and later nodes, and
 * throw NotShown when nothing matches so a caller can retry.
 */
package com.aldevel.animeson

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.Settings
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.onesignal.NotificationOpenedReceiver
import java.io.File
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowChoreographer

/**
 * A user's eyes and hands on the app running under Robolectric: reads the texts on every window
 * shown, taps, holds, types, scrolls, touches and lets time pass (the main looper's clock, while
 * network threads run for real).
 */
object Ui {

    /** A phone's identity: an unrooted release build with a device id. */
    fun prepareDevice(deviceId: String) {
        // The main looper is emptied between tests, but the Choreographer and Compose's dispatcher of
        // this thread may still think a frame is scheduled, and would never schedule one again.
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            .setBoolean(Choreographer.getInstance(), false)
        // Compose's main dispatcher keeps its own scheduled-frame flags; clearing both lets it
        // post a frame again.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        // Frames run with the looper, even after a test class that paused them.
        ShadowChoreographer.setPaused(false)
        // The release-keys tag makes the build read as a release build.
        ShadowBuild.setTags("release-keys")
        // A phone names the app's process after its package. Robolectric leaves the name unset when the
        // manifest has application meta-data, and WorkManager then runs no work ("a secondary process").
        RuntimeEnvironment.getApplication().applicationInfo.apply { processName = packageName }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, deviceId)
        // The id is written under the same key to both the Secure and the System tables, so a read
        // from either gets it.
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, deviceId)
    }

    private fun rootViews(): List<View> {
        // WindowManagerGlobal's private mViews holds the root view of every window added, dialogs
        // and popups included. toList copies it, so later window changes don't alter the list
        // returned.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(global) as List<View>).toList()
    }

    /**
     * Walks the view tree depth first; once a view is a Compose root, its children are not
     * searched further.
     */
    fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The windows shown, bottom first: a stopped activity's window is hidden. */
    private fun shownViews(): List<View> = rootViews().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }

    /** The semantics nodes on screen, laid out first (a hidden sheet below the window's bottom edge is left out). */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> = shownViews().flatMap(::composeRoots)
        .flatMap { root ->
            root.measureAndLayoutForTest()
            // Reads unmerged nodes, so each text and action is its own node. A node wholly above
            // the root's top or at or below its bottom edge is dropped; horizontal position is not
            // checked.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .filter { it.boundsInRoot.top < root.view.height && it.boundsInRoot.bottom > 0 }
        }

    /**
     * Returns only the node's own texts: Text values, then EditableText, then ContentDescription;
     * an absent property adds nothing.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Includes every descendant, so a field whose label is a child node still matches by that
     * label.
     */
    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    /**
     * Blank strings are dropped, so an empty field adds nothing to what is reported.
     */
    fun texts(): List<String> = nodes().flatMap { it.texts() }.filter { it.isNotBlank() }

    /**
     * Matches a part of any text, case-sensitively.
     */
    fun has(text: String) = texts().any { it.contains(text) }

    /** One frame of the app's clock, and a moment for the network threads. */
    fun step() {
        // Runs every looper task due within the next 16 ms of the app's clock; the 2 ms sleep is
        // real time for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(2)
    }

    /**
     * 1000 ms gives 62 frames, and anything under 16 ms still gives one.
     */
    fun idle(ms: Long) = repeat((ms / 16).toInt().coerceAtLeast(1)) { step() }

    /**
     * The timeout is wall time, not app time. Each round costs one step: 16 ms of app time and at
     * least 2 ms of real time.
     */
    fun until(timeoutMs: Long = 60_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            step()
        }
        return condition()
    }

    /** Waits until [read] gives [expected] (what a server sends may still be on its way), then asserts it. */
    fun <T> expect(expected: T, read: () -> T) {
        // An exception from read counts as not yet. The assert below calls read again, so a read
        // that still throws fails with its own exception.
        until { runCatching(read).getOrNull() == expected }
        assertEquals("the screen shows ${texts()}", expected, read())
    }

    fun waitFor(text: String, timeoutMs: Long = 60_000) {
        if (!until(timeoutMs) { has(text) }) throw AssertionError("'$text' is not shown; the screen shows ${texts()}")
    }

    /** The last of [candidates] whose [textsOf] show [text] (whole first, else a part of it); "A|B" takes whichever shows. */
    private fun match(text: String, candidates: List<SemanticsNode>, textsOf: (SemanticsNode) -> List<String>): SemanticsNode? =
        text.split("|").let { options ->
            options.firstNotNullOfOrNull { option -> candidates.lastOrNull { node -> textsOf(node).any { it == option } } }
                ?: options.firstNotNullOfOrNull { option -> candidates.lastOrNull { node -> textsOf(node).any { it.contains(option, ignoreCase = true) } } }
        }

    /**
     * For 'Log In|Sign In', match first looks for a node whose text is exactly 'Log In', then
     * exactly 'Sign In'. Only then does it look for one containing either, ignoring case. Among
     * matches the last in window and tree order wins, which favours the top window.
     */
    private fun find(text: String): SemanticsNode =
        match(text, nodes()) { it.texts() } ?: throw NotShown("no '$text' on the screen; it shows ${texts()}")

    /** The node showing [text], or the nearest one around it, that has [action]; a disabled control is refused. */
    private fun <T : Function<Boolean>> actionOf(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>, done: String): T {
        val shown = find(text)
        var node: SemanticsNode? = shown
        // Climbs from the text's node to the nearest ancestor that carries the action, as a
        // clickable row holds its text.
        while (node != null && node.config.getOrNull(action) == null) node = node.parent
        // Else the smallest control under the finger on the text, as a card that holds it beside its clickable image.
        node = node ?: nodes().filter { it.config.getOrNull(action) != null && it.boundsInWindow.contains(shown.boundsInWindow.center) }
            .minByOrNull { it.boundsInWindow.width * it.boundsInWindow.height } ?: throw AssertionError("'$text' can't be $done")
        // A disabled node is refused with AssertionError, not NotShown, so StartApp reports it
        // without waiting.
        if (node.config.getOrNull(SemanticsProperties.Disabled) != null) throw AssertionError("'$text' is disabled: not $done")
        // Returns the action's lambda uninvoked; the caller runs it.
        return node.config[action].action!!
    }

    fun tap(text: String) {
        // Runs one frame after the click so its state changes are composed.
        actionOf(text, SemanticsActions.OnClick, "tapped")()
        step()
    }

    /** A long press. */
    fun hold(text: String) {
        // Uses the same lookup as tap, but with the long-click action.
        actionOf(text, SemanticsActions.OnLongClick, "held")()
        step()
    }

    /** The text field labelled [label]: one whose own label is [label] comes before one whose label holds it. */
    private fun field(label: String): SemanticsNode =
        match(label, nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }) { it.allTexts() }
            ?: throw NotShown("no field '$label'; the screen shows ${texts()}")

    /** Types into the field labelled [label]; with [focus], it is tapped first, as a user's finger would. */
    fun type(label: String, text: String, focus: Boolean = false) {
        // A field without OnClick is typed into without a tap, and the step runs only when a click
        // was invoked.
        if (focus) field(label).config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.also { step() }
        // The field is looked up again after the tap's frame, and SetText replaces the whole
        // value.
        field(label).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        step()
    }

    /** Focuses the field labelled [label] and presses the keyboard's action key (search, done, ...). */
    fun submit(label: String) {
        // Clicking the field gives focus to the Compose root view that holds it.
        field(label).config[SemanticsActions.OnClick].action!!()
        step()
        // Takes the last focused Compose root, the top window's, since that is where the clicked
        // field is.
        val view = shownViews().flatMap(::composeRoots).map { it.view }.lastOrNull { it.hasFocus() }
            ?: throw AssertionError("'$label' takes no focus")
        val editor = EditorInfo()
        val input = view.onCreateInputConnection(editor) ?: throw AssertionError("'$label' opens no keyboard")
        // The IME action bits of imeOptions select the key the field declared, such as search or
        // done, and that action is performed on the field.
        input.performEditorAction(editor.imeOptions and EditorInfo.IME_MASK_ACTION)
        step()
    }

    /**
     * Scrolls the largest list that can still move that way ([dx], [dy] are -1, 0 or 1: 1 is down
     * or right) by most of its size; false when none can.
     */
    fun scroll(dx: Int, dy: Int): Boolean {
        // Uses the vertical range when dy is set, else the horizontal one.
        val key = if (dy != 0) SemanticsProperties.VerticalScrollAxisRange else SemanticsProperties.HorizontalScrollAxisRange
        // A list qualifies when it has ScrollBy and can still move that way: forward needs value
        // below maxValue, and backward needs value above 0.
        val list = nodes().filter { node ->
            val range = node.config.getOrNull(key) ?: return@filter false
            node.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                if (dx + dy > 0) range.value() < range.maxValue() else range.value() > 0f
        }.maxByOrNull { it.boundsInRoot.width * it.boundsInRoot.height } ?: return false
        // Moves by 70% of the list's size: a list 1000 px tall moves 700 px per call, leaving part
        // of the previous view on screen.
        list.config[SemanticsActions.ScrollBy].action!!(dx * list.boundsInRoot.width * 0.7f, dy * list.boundsInRoot.height * 0.7f)
        // Waits half a second, 31 frames, for the scroll to settle and any page load to start.
        idle(500)
        return true
    }

    /** Scrolls down until [text] shows, waiting at the list's end while a next page may still be on its way. */
    fun scrollUntil(text: String) {
        // Each round scrolls once and yields false, so until keeps stepping for up to 60 s. At a
        // list's end scroll does nothing, but the rounds go on while a next page can still arrive.
        val shown = until { has(text) || false.also { scroll(0, 1) } }
        assertTrue("no '$text'; the screen shows ${texts()}", shown)
    }

    /** Scrolls down, then up, right and left, until [text] shows. */
    fun scrollTo(text: String) {
        // The text counts as found when find succeeds, on a whole or partial match.
        val shown = { runCatching { find(text) }.isSuccess }
        for ((dx, dy) in listOf(0 to 1, 0 to -1, 1 to 0, -1 to 0)) {
            var moves = 0
            // Makes at most 40 scrolls per direction, stopping early when the text shows or
            // nothing can move further.
            while (!shown() && moves++ < 40 && scroll(dx, dy)) continue
            if (shown()) return
        }
        // Throws NotShown with the screen's texts when no direction revealed the text.
        find(text)
    }

    /** A finger on the screen, at points of a screenshot: down at the first, through the others, up at the last. */
    fun touch(vararg points: Pair<Float, Float>) {
        val (x0, y0) = points.first()
        // The topmost window containing the first point receives every event, even if later points
        // leave it.
        val window = shownViews().lastOrNull { view ->
            val at = IntArray(2).also(view::getLocationOnScreen)
            x0 >= at[0] && y0 >= at[1] && x0 < at[0] + view.width && y0 < at[1] + view.height
        } ?: throw NotShown("no window at $x0,$y0")
        val at = IntArray(2).also(window::getLocationOnScreen)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) {
            // Coordinates are made window-local by subtracting the window's screen offset. Every
            // event shares the DOWN time, which keeps them one gesture.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0)
            window.dispatchTouchEvent(event)
            event.recycle()
            step()
        }
        send(MotionEvent.ACTION_DOWN, x0, y0)
        // Each segment is covered by 10 MOVE events: from 100,500 to 100,100 the finger moves 40
        // px a frame.
        points.toList().zipWithNext().forEach { (from, to) ->
            (1..10).forEach { i -> send(MotionEvent.ACTION_MOVE, from.first + (to.first - from.first) * i / 10, from.second + (to.second - from.second) * i / 10) }
        }
        points.last().let { (x, y) -> send(MotionEvent.ACTION_UP, x, y) }
    }

    /** Answers the picker the activity opened with [file], as the phone's document provider hands it out. */
    fun pick(activity: Activity, file: File) {
        // The copy in the cache directory is what Pictures serves, by file name.
        file.copyTo(File(RuntimeEnvironment.getApplication().cacheDir, file.name), overwrite = true)
        // Registers Pictures under the 'pictures' authority that the result URI uses.
        Robolectric.setupContentProvider(Pictures::class.java, "pictures")
        val picker = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no picker is open")
        // Delivers RESULT_OK with the file's content URI as the picker's reply; idle(300) then
        // runs 18 frames.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://pictures/${file.name}")))
        idle(300)
    }

    /**
     * Opens a delivered push as a tap on it would: the intent OneSignal's notification carries starts
     * its NotificationOpenedReceiver, which hands the app's opened handler [data] as the push's data.
     */
    fun openPush(data: JSONObject) {
        // The custom field is itself a JSON string, holding a fresh random UUID under 'i' and the
        // data under 'a'; the alert is empty.
        val payload = JSONObject().put("alert", "").put("custom", JSONObject().put("i", UUID.randomUUID().toString()).put("a", data).toString())
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationOpenedReceiver::class.java)
            .putExtra("onesignalData", payload.toString()).putExtra("androidNotificationId", 1)
        // Runs the receiver activity through its whole lifecycle at once; whatever it starts is
        // left for the caller to follow.
        Robolectric.buildActivity(NotificationOpenedReceiver::class.java, intent).setup().pause().stop().destroy()
    }

    /** Draws every window of the app, in order, into a PNG. */
    fun shot(file: File) {
        // Zero-width windows are skipped. The first one left, the bottom window, sets the bitmap
        // size, so a window reaching past it is cut.
        val views = shownViews().filter { it.width > 0 }
        // When nothing is shown, no file is written.
        val first = views.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach { view ->
            val at = IntArray(2).also(view::getLocationOnScreen)
            canvas.save()
            // Each window is drawn at its screen offset, so dialogs land where they show.
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // Creates the parent directory as needed before writing the PNG.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** What a step looks for is not on the screen (yet). */
class NotShown(message: String) : AssertionError(message)

/** The phone's pictures, as a document provider hands them out. */
class Pictures : ContentProvider() {
    override fun onCreate() = true
    /**
     * Gives the MIME type from the extension: 'cat.png' gives image/png.
     */
    override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.path!!.substringAfterLast('.'))
    /**
     * Serves the cache-directory file named by the URI's last segment, read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Queries and inserts return null, and deletes and updates report 0 rows changed.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}
