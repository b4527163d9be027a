/*
 * Runs the whole app under Robolectric as a scripted session. start() launches StandInServers,
 * prepares the device, boots MainActivity the way a launcher does, then plays each line of a steps
 * file. For each step, play retries act for up to 10 s while the target is not yet shown, and lets
 * the screen settle. It then calls follow to mirror activity starts and finishes into stack, and
 * report to print new toasts, a pending permission request and the visible texts. stack is the
 * only record of which activity is on top; current, open, follow and answerPermission all read or
 * change it.
 */
package com.aldevel.animeson

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity
import com.aldevel.animeson.stubs.StandInServers
import java.io.File
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer

/**
 * Not a test: the host of `./start`. It starts the stand-in servers, boots the app as a launcher
 * would, and plays the user's steps from the file in -Danimeson.steps (one a line, as README's
 * "Start" lists them), printing the toasts shown and the screen's texts after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartApp {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's activities, as the system keeps them: the last one is shown. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * Throws AssertionError, not NotShown, once every activity has finished, so a step on a closed
     * app is printed as a failure and not retried.
     */
    private val current: Activity get() = stack.lastOrNull()?.get() ?: throw AssertionError("the app is closed")
    /**
     * Counts how many of Robolectric's shown toasts have already been printed; report prints only
     * the ones after it.
     */
    private var toastsSeen = 0
    /**
     * Holds the last request already announced, compared by identity so the same request object is
     * not announced again after every step.
     */
    private var permissionReported: ShadowActivity.PermissionsRequest? = null
    /**
     * Holds the request still waiting for allow or deny; it is cleared when answered, so a second
     * answer fails with 'no permission is asked for'.
     */
    private var permissionAsked: ShadowActivity.PermissionsRequest? = null

    @Test
    fun start() {
        val servers = StandInServers.start(null)
        Ui.prepareDevice("device-1")
        // Frames follow the app's clock, so a blinking cursor or an endless animation can't keep a step from ending.
        ShadowChoreographer.setPaused(true)
        // The activity is only created here, so the layout listener below is in place before the
        // first layout after start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher()).create()
        // The first frame is the splash: the servers answer before the launch returns.
        var firstFrame = true
        controller.get().window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // Prints the launch screen once, at the first layout that has any text; later screens
            // are printed through report.
            if (firstFrame && Ui.texts().isNotEmpty()) {
                firstFrame = false
                println("== launch\n   " + Ui.texts().joinToString(" | ") { it.replace("\n", "\n   ") })
            }
        }
        // The launched activity becomes the bottom of stack and is the one shown.
        stack += controller.start().postCreate(null).resume().visible()
        // Waits up to 10 s of wall-clock time for the first texts; the session goes on even if
        // none appear.
        Ui.until(10_000) { !firstFrame }
        // Without the property, or with it empty, the session waits 6 s and saves a screenshot
        // named start.
        val steps = System.getProperty("animeson.steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() }
            ?: listOf("wait 6000", "shot start")
        try {
            // Blank lines and lines starting with '#' are skipped. An IllegalStateException, such
            // as one from an unknown verb, is not caught by play and ends the session.
            steps.map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(::play)
        } finally {
            // Runs even when a step throws, so the servers never outlive the session.
            servers.stop()
        }
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(app, MainActivity::class.java)

    private fun play(step: String) {
        // Appending an empty string gives a bare verb a second element: 'back' splits to ('back',
        // ''), and 'type Name ayse' to ('type', 'Name ayse').
        val (verb, rest) = (step.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
        println("== $step")
        try {
            // As a user would, a step waits up to 10 s for what it looks for to show.
            var missing: NotShown? = null
            // A NotShown makes the attempt return false, and pass tries again on the next frame;
            // after 10 s the last NotShown is thrown. Any other AssertionError leaves the lambda
            // at once, so a disabled control is reported without retrying.
            pass(10_000) { try { act(verb, rest); true } catch (e: NotShown) { missing = e; false } } || throw missing!!
        } catch (e: AssertionError) {
            println("   ! ${e.message}")
        }
        // A second for the screen to settle (screens fade in and out as they change).
        Ui.idle(1000)
        follow()
        report()
    }

    private fun act(verb: String, rest: String) {
        when (verb) {
            "tap" -> point(rest)?.let { Ui.touch(it) } ?: Ui.tap(rest)
            "hold" -> Ui.hold(rest)
            "type" -> Regex("\"([^\"]*)\"\\s*(.*)|(\\S+)\\s*(.*)").matchEntire(rest)!!.groupValues
                .let { g -> Ui.type(g[1].ifEmpty { g[3] }, g[2].ifEmpty { g[4] }, focus = true) }
            "submit" -> Ui.submit(rest.removeSurrounding("\""))
            "scroll" -> when (rest) {
                "down" -> Ui.scroll(0, 1)
                "up" -> Ui.scroll(0, -1)
                "right" -> Ui.scroll(1, 0)
                "left" -> Ui.scroll(-1, 0)
                else -> Ui.scrollTo(rest)
            }.let { if (it == false) println("   ! nothing scrolls $rest") }
            "drag" -> rest.split(" ").map { point(it) ?: error("not a point: $it") }.let { Ui.touch(*it.toTypedArray()) }
            "back" -> current.onBackPressed()
            "wait" -> pass(rest.toLong())
            "shot" -> File("target/shots/$rest.png").also(Ui::shot).let { println("   saved ${it.absolutePath}") }
            "link" -> open(Intent(Intent.ACTION_VIEW, Uri.parse(rest)).setPackage(app.packageName))
            "launch" -> {
                // Tears down every activity from the top, so a relaunch starts from an empty
                // stack.
                while (stack.isNotEmpty()) stack.removeLast().pause().stop().destroy()
                open(launcher())
            }
            "notification" -> notification(rest.removeSurrounding("\""))
            "push" -> Ui.openPush(JSONObject(rest))
            "pick" -> Ui.pick(current, File(rest))
            "allow", "deny" -> answerPermission(verb == "allow")
            else -> error("unknown step: $verb $rest")
        }
    }

    /** Lets up to [ms] of the app's time pass, no faster than real time, until [done]; started activities show as they come. */
    private fun pass(ms: Long, done: () -> Boolean = { false }): Boolean {
        // Tracks two clocks: the looper's uptime, which moves only when Ui.step idles the looper,
        // and wall time.
        val (app0, wall0) = SystemClock.uptimeMillis() to System.currentTimeMillis()
        while (SystemClock.uptimeMillis() - app0 < ms) {
            if (done()) return true
            Ui.step()
            follow()
            // Sleeps by how far the app's clock has run ahead of real time. After 10 steps the app
            // is 160 ms on; if 40 ms really passed, the loop sleeps 120 ms.
            Thread.sleep((SystemClock.uptimeMillis() - app0 - (System.currentTimeMillis() - wall0)).coerceAtLeast(0))
        }
        // Checks once more after time runs out, so a condition met on the final frame still
        // counts.
        return done()
    }

    /** "X,Y": a point of the last screenshot, in its pixels. */
    private fun point(text: String): Pair<Float, Float>? =
        Regex("(\\d+),(\\d+)").matchEntire(text)?.groupValues?.let { it[1].toFloat() to it[2].toFloat() }

    /** Opens an intent as the system does: an activity of the app comes on top, any other is only reported. */
    private fun open(intent: Intent) {
        // An explicit class wins; otherwise the package manager resolves the intent, such as a
        // VIEW link limited to the app's package.
        val target = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        // Only MainActivity and VideoPlayerActivity are built; any other target is printed, and
        // open returns without touching stack.
        val activity = when (target) {
            MainActivity::class.java.name -> MainActivity::class.java
            VideoPlayerActivity::class.java.name -> VideoPlayerActivity::class.java
            else -> return println("(the app opens $intent ${intent.dataString ?: ""})")
        }
        // Keeps a phone's lifecycle order. The activity below pauses, the new one is set up
        // through resume, then the one below stops. Its window is hidden so Ui no longer reads it.
        val below = stack.lastOrNull()
        below?.pause()
        stack += Robolectric.buildActivity(activity, intent).setup()
        below?.stop()?.get()?.window?.decorView?.visibility = View.INVISIBLE
    }

    /** Starts what the app started, and closes what it finished, showing again the activity below. */
    private fun follow() {
        // Drains every activity the app started since the last call, opening each on top in order.
        while (true) open(shadowOf(app).nextStartedActivity ?: break)
        // Pops finished activities from the top. The one below is restarted, resumed and shown
        // again before the finished one is stopped and destroyed.
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            val finished = stack.removeLast().pause()
            stack.lastOrNull()?.restart()?.resume()?.get()?.window?.decorView?.visibility = View.VISIBLE
            finished.stop().destroy()
            if (stack.isEmpty()) println("   (the app is closed)")
        }
    }

    /** Taps the posted notification whose title or text holds [text]: what it carries is sent as the system would. */
    private fun notification(text: String) {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Picks the most recently posted notification whose title or text contains the given text.
        val posted = shadowOf(manager).allNotifications.lastOrNull { n ->
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { n.extras.getCharSequence(it)?.contains(text) == true }
        } ?: throw AssertionError("no notification '$text'")
        (posted.contentIntent ?: throw AssertionError("the notification opens nothing")).send()
    }

    /** Answers the permission request the shown activity made last, as the system dialog would. */
    private fun answerPermission(allow: Boolean) {
        val request = permissionAsked ?: throw AssertionError("no permission is asked for")
        permissionAsked = null
        // Only an allow grants the permissions; a deny leaves them as they were and only reports
        // PERMISSION_DENIED.
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer, delivered to the activity on top with
        // the request's own code.
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /** Prints what the step showed: new toasts, a permission request, and the screen's texts. */
    private fun report() {
        // shownToasts keeps every toast of the run, so the ones already printed are dropped by
        // count.
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { toast ->
            val text = Shadow.extract<Any>(toast).let { s -> s.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(s) }
            println("   toast: ${text.toString().replace("\n", "\n   ")}")
        }
        toastsSeen = toasts.size
        // Only a request object not yet announced is printed, and it becomes the one that allow or
        // deny answers.
        stack.lastOrNull()?.let { shadowOf(it.get()).lastRequestedPermission }?.takeIf { it !== permissionReported }?.let {
            permissionReported = it
            permissionAsked = it
            println("   (the app asks for ${it.requestedPermissions.joinToString()}: allow or deny)")
        }
        // Multi-line texts are indented so they stay under their step in the log.
        println("   " + Ui.texts().joinToString(" | ") { it.replace("\n", "\n   ") })
    }
}
