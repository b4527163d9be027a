package com.aldevel.animeson

import android.app.Activity
import android.content.Intent
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity
import com.aldevel.animeson.stubs.StandInServers
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the host of `./start`. It starts the stand-in servers, boots the app as a launcher
 * would, and plays the user's steps from the file in -Danimeson.steps (one a line: tap TEXT,
 * type LABEL TEXT, back, wait MS, shot NAME), printing the screen's texts after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartApp {

    private lateinit var current: Activity

    @Test
    fun start() {
        val servers = StandInServers.start(null)
        Ui.prepareDevice("device-1")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create()
        current = controller.get()
        // The first frame is the splash: the servers answer before the launch returns.
        var firstFrame = true
        current.window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            if (firstFrame && Ui.texts().isNotEmpty()) {
                firstFrame = false
                println("== launch\n   " + Ui.texts().joinToString(" | "))
            }
        }
        controller.start().postCreate(null).resume().visible()
        val steps = System.getProperty("animeson.steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() }
            ?: listOf("wait 6000", "shot start")
        try {
            steps.map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(::play)
        } finally {
            servers.stop()
        }
    }

    private fun play(step: String) {
        val (verb, rest) = (step.split(" ", limit = 2) + "").let { it[0] to it[1] }
        when (verb) {
            "tap" -> Ui.tap(rest)
            "type" -> Regex("\"([^\"]*)\"\\s*(.*)|(\\S+)\\s*(.*)").matchEntire(rest)!!.groupValues
                .let { g -> Ui.type(g[1].ifEmpty { g[3] }, g[2].ifEmpty { g[4] }) }
            "back" -> current.onBackPressed()
            "wait" -> Ui.until(rest.toLong()) { false }
            "shot" -> File("target/shots/$rest.png").also(Ui::shot).let { println("saved ${it.absolutePath}") }
            else -> error("unknown step: $step")
        }
        Ui.idle(200)
        followStartedActivities()
        println("== $step\n   " + Ui.texts().joinToString(" | "))
    }

    /** Starts what the app starts: its own activities run, any other intent is only reported. */
    private fun followStartedActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return
            when (intent.component?.className) {
                MainActivity::class.java.name -> current = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
                VideoPlayerActivity::class.java.name ->
                    current = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
                else -> println("(the app opens $intent ${intent.dataString ?: ""})")
            }
        }
    }
}
