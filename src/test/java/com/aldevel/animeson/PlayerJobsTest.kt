/*
 * Tests VideoPlayerActivity and the offline downloads under Robolectric against the in-process
 * servers. They cover resuming from a saved time, episode paging, advancing on end, saving
 * progress on exit, marking watched, downloading and clipping, and the offline library. play
 * starts the activity with the router's extras. tapIcon, scrollList and ended then drive the
 * screen through Compose semantics and the player's listeners. Results are read back from
 * servers.state, the Room download table, the download folder and the shadowed notification
 * manager. check polls for them, since much of this work finishes later.
 */
package com.aldevel.animeson

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.aldevel.animeson.data.local.AnimesonDatabase
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.data.model.DownloadModel
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.di.NotificationModule
import com.aldevel.animeson.screens.videoplayer.EpisodeDownloadListener
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel
import com.aldevel.animeson.stubs.MediaServers
import com.aldevel.animeson.stubs.bool
import com.aldevel.animeson.stubs.int
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.ListenerSet
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.domain.DownloadInfo
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mp4parser.IsoFile
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The video player, episode progress, downloads and the offline library. */
class PlayerJobsTest : AppTest() {

    @Test
    fun watchAnEpisode() {
        loggedIn("token-ayse", "3")
        // Home's continue-watching and See all open the player with no link, the episode and the saved time.
        val c = play("6", "Crimson Lantern", "Episode 11", time = 3000)
        val player = c.get().player()
        // The chapter's video page is scraped and its mp4 link followed (HEAD) to the file, which plays
        // on from the saved time.
        check { player.uri() != null }
        // In this data, chapter file names are anime id times 100 plus episode: anime 6, episode
        // 11 gives 611.
        assertEquals("${servers.videoUrl}/files/611.mp4", player.uri())
        // At least 3000, because playback may already have run past the seek.
        assertTrue(player.currentPosition >= 3000)
        // The list is paged: scrolling to its end loads the second page.
        Ui.waitFor("Episode 4")
        val vm = ViewModelProvider(c.get())[VideoPlayerViewModel::class.java]
        // Scrolling to index 9 reaches the end of the first page, which must trigger loading of
        // the second; the list then holds 12.
        scrollList(9)
        check { vm.state.episodeList.size == 12 }
        scrollList(11)
        Ui.waitFor("Episode 12")
        Ui.tap("Episode 11")
        // Tapping the episode already playing only shows a toast.
        assertEquals("You are already watching this episode", ShadowToast.getTextOfLatestToast())
        // The end of episode 11 loads 612.mp4 from its start, so the position drops below the
        // earlier 3000.
        player.ended()
        check { player.uri() == "${servers.videoUrl}/files/612.mp4" }
        assertTrue(player.currentPosition < 3000)
        // There is no episode 13, so the end of episode 12 only toasts.
        player.ended()
        assertEquals("This is the last episode", ShadowToast.getTextOfLatestToast())
        // Reversing the list is not offered yet (the app's own popup).
        Ui.tap("Reverse List")
        Ui.waitFor("This functionality is not yet available!")
        Ui.tap("Ok")
        // The end of the list asked for no further page.
        assertEquals((1..12).map { "$it" }, vm.state.episodeList.map { it.episode })
        // The user pauses at 5 s, taps the video until its controls hide (their back only closes them;
        // a tap shows them again once their timeout hid them) and leaves.
        player.pause()
        player.seekTo(5000)
        // While the title overlay shows, each poll taps the player view. The check passes once the
        // controls, and the title with them, are hidden.
        check { Ui.has("Crimson Lantern Episode 12").also { if (it) c.get().playerView().performClick() }.not() }
        // With the controls hidden, back finishes the activity instead of only closing them.
        c.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(c.get().isFinishing)
        // EpisodeSaveWorker, built by Hilt's worker factory, posts the position.
        check { progress(3, 612) != null }
        // The saved row holds 5000 ms watched out of 30 000 ms, the length of the served video.
        assertEquals(listOf(5000, 30_000), progress(3, 612)!!.let { listOf(it.int("chapterIsWatchedTime"), it.int("chapterIsWatchedTotalTime")) })
        c.pause().stop().destroy()
        launch()
        // Home's continue-watching row starts with it.
        check { Ui.texts().let { it.getOrNull(it.indexOf("Continue watching, ayse") + 1) == "Crimson Lantern" } }
    }

    @Test
    fun markAnEpisodeWatchedFromTheList() {
        loggedIn("token-ayse", "3")
        val c = play("5", "Tidal Academy", "Episode 1")
        Ui.waitFor("Episode 3")
        val vm = ViewModelProvider(c.get())[VideoPlayerViewModel::class.java]
        // Icon 0 in Episode 2's row toggles watched. The server row for user 3 and chapter 502 and
        // the view model's second entry must both flip to true.
        tapIcon("Episode 2", 0)
        check { progress(3, 502)?.bool("chapterIsWatched") == true }
        check { vm.state.episodeList[1].isWatched }
        // A second tap flips both back to false.
        tapIcon("Episode 2", 0)
        check { progress(3, 502)?.bool("chapterIsWatched") == false }
        check { !vm.state.episodeList[1].isWatched }
    }

    @Test
    fun downloadAnEpisode() {
        loggedIn("token-ayse", "3")
        val c = play("5", "Tidal Academy", "Episode 1")
        Ui.waitFor("Episode 3")
        // Icon 1 is the download button. The first download only shows an explainer, and Got It
        // clears isFirstDownload.
        tapIcon("Episode 3", 1)
        Ui.waitFor("Downloaded episodes are kept in Downloads")
        Ui.tap("Got It")
        assertFalse(AppPreferences.isFirstDownload)
        // Closing the sheet without downloading leaves playback as it was: the next episode tapped plays.
        tapIcon("Episode 3", 1)
        Ui.waitFor("Tidal Academy will be added to your downloads")
        Ui.tap("Close sheet")
        check { !Ui.has("Tidal Academy will be added to your downloads") }
        Ui.tap("Episode 2")
        check { c.get().player().uri() == "${servers.videoUrl}/files/502.mp4" }
        tapIcon("Episode 3", 1)
        Ui.waitFor("Tidal Academy will be added to your downloads")
        Ui.waitFor("Download")
        Ui.tap("Download")
        // The downloader stand-in fetches the resolved link; EpisodeDownloadListener records it.
        val name = "Tidal Academy Episode 3.mp4"
        val manager = c.get().getSystemService(NotificationManager::class.java)
        // The download and its listener finish later, so notification 3 is polled until its text
        // reads completed.
        check { shadowOf(manager).getNotification(3)?.extras?.getString(Notification.EXTRA_TEXT) == "Download Completed" }
        // The queue toast is searched for among all toasts, since later toasts replace the latest
        // one.
        assertTrue(ShadowToast.showedToast("İndirme sıraya alındı"))
        val notification = shadowOf(manager).getNotification(3)
        assertEquals(name, notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(manager!!.getNotificationChannel(notification.channelId) != null)
        // Tapping it opens the offline downloads, through MainActivity's "videoPlayer" route.
        notification.contentIntent.send()
        // The started-activity queue is drained and its last entry kept; that is the activity the
        // notification's content intent opened. last throws if nothing was started.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
        assertEquals(listOf(MainActivity::class.java.name, "videoPlayer", name),
            listOf(opened.component?.className, opened.getStringExtra("route"), opened.getStringExtra("fileName")))
        // The saved file must equal the served episode bytes.
        assertArrayEquals(MediaServers.episodeVideo, File(downloadDir(), name).readBytes())
        // The Room row is polled until it is marked finished, then its fields are checked against
        // the anime and episode.
        check { downloads().singleOrNull()?.isFinish == true }
        val row = downloads().single()
        assertEquals(listOf(name, "5", "Tidal Academy", "3"), listOf(row.animeTitle, row.animeId, row.animeName, row.episode))
    }

    @Test
    fun clipTheLastTenSeconds() {
        loggedIn("token-kaan", "2")
        val c = play("5", "Tidal Academy", "Episode 2", time = 25_000)
        val player = c.get().player()
        // The stand-in video is a real 30 s MP4; the user pauses, goes to 25 s, opens settings and clips.
        check { player.duration == 30_000L }
        player.pause()
        player.seekTo(25_000)
        // At 25 s the clip covers 15 to 25 s, which is 10 seconds.
        clip(c.get(), "Tidal Academy 2 clip 15-25s.mp4", 10.0)
        // Near the start the clip is what there is before the position.
        player.seekTo(4_000)
        // At 4 s only 0 to 4 s exists before the position, so the clip is 4 seconds. The earlier
        // clip file must still be there.
        clip(c.get(), "Tidal Academy 2 clip 0-4s.mp4", 4.0)
        assertTrue(File(downloadDir(), "Tidal Academy 2 clip 15-25s.mp4").exists())
    }

    private fun clip(a: Activity, name: String, seconds: Double) {
        // The previous clip sheet must be gone first, or the wait below would match the old sheet.
        check { !Ui.has("You can clip the last 10 seconds") }
        // The settings button is taken to be the topmost clickable node with neither text nor
        // content description.
        val settings = a.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.noText() }
            .minBy { it.boundsInRoot.top }
        settings.config[SemanticsActions.OnClick].action!!()
        Ui.waitFor("You can clip the last 10 seconds")
        Ui.tap("Clip")
        // A clip is recorded as a download row under the clip's file name and is done once that
        // row is finished.
        check { downloads().any { it.animeTitle == name && it.isFinish } }
        assertEquals("Clip saved", ShadowToast.getTextOfLatestToast())
        // mp4parser reads the movie header. Duration divided by timescale gives seconds, which may
        // differ from the expected value by up to 0.2 s.
        val header = IsoFile(File(downloadDir(), name).path).movieBox.movieHeaderBox
        assertEquals(seconds, header.duration.toDouble() / header.timescale, 0.2)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun offlineLibrary() {
        loggedIn("token-ayse", "3")
        val name = "Tidal Academy Episode 3.mp4"
        // A file of 3 * 1024 * 1024 bytes, paired with a row whose totalLength is 3.0, must be
        // listed as 3MB.
        val file = File(downloadDir().apply { mkdirs() }, name).apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        // A second row, drawn after it: each row's size and tap are its own.
        val other = "Iron Comet Episode 5.mp4"
        File(downloadDir(), other).writeBytes(ByteArray(1024 * 1024))
        // The rows go straight into the Room table, so the library has two finished downloads
        // without any network.
        runBlocking {
            dao().addDownloadFile(DownloadModel(animeTitle = name, animeId = "5", animeImage = "", progress = "Just now",
                totalLength = "3.0", isFinish = true, animeName = "Tidal Academy", episode = "3"))
            dao().addDownloadFile(DownloadModel(animeTitle = other, animeId = "3", animeImage = "", progress = "Just now",
                totalLength = "1.0", isFinish = true, animeName = "Iron Comet", episode = "5"))
        }
        launch()
        Ui.waitFor("Profile")
        Ui.tap("Profile")
        Ui.waitFor("Downloaded Episodes")
        Ui.tap("Downloaded Episodes")
        Ui.waitFor(name)
        // Both sizes must show, so each row reports its own size.
        check { Ui.has("3MB") && Ui.has("1MB") }
        Ui.tap(name)
        // Tapping a row starts the player with the row's anime id, name and episode.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf("5", "Tidal Academy", "3"), listOf("animeId", "animeName", "episode").map(intent::getStringExtra))
        // Replaying that intent into a new player must make it play the local file's absolute
        // path.
        val p = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        assertEquals(file.absolutePath, p.get().player().uri())
        p.pause().stop().destroy()
        // Icon 1 in the row deletes the download. The file must be gone, and only the other row
        // may stay.
        tapIcon(name, 1)
        check { !Ui.has(name) }
        assertFalse(file.exists())
        assertEquals(listOf(other), downloads().map { it.animeTitle })
    }

    @Test
    fun linksOffTheVideoHostOrOnAMissingVideoPageAreUsedAsGiven() {
        loggedIn("token-ayse", "3")
        // getSibnetLink is called directly on the view model, and downloadLink is read after each
        // call.
        val vm = ViewModelProvider(play("5", "Tidal Academy", "Episode 1").get())[VideoPlayerViewModel::class.java]
        val other = "${servers.mp4Url}files/501.mp4"
        runBlocking { vm.getSibnetLink(other) }
        // A link off the video host is kept unchanged.
        assertEquals(other, vm.downloadLink)
        val missing = "${servers.videoUrl}/video.sibnet.ru/shell.php?videoid=9999"
        runBlocking { vm.getSibnetLink(missing) }
        // A page the host answers as missing also leaves the given link in place.
        assertEquals(missing, vm.downloadLink)
    }

    @Test
    fun aFailedDownloadIsMarkedInTheLibrary() {
        loggedIn("token-ayse", "3")
        val a = play("5", "Tidal Academy", "Episode 1").get()
        val name = "Tidal Academy Episode 9.mp4"
        // ref wraps a value in Ref.ObjectRef, the holder type EpisodeDownloadListener's
        // constructor takes.
        fun <T> ref(v: T) = Ref.ObjectRef<T>().apply { element = v }
        // The server serves no 9999.mp4, so the download fails.
        val info = DownloadInfo.Builder().setUrl("${servers.videoUrl}/files/9999.mp4").setPath(File(downloadDir(), name).path).build()
        info.downloadListener = EpisodeDownloadListener(name, ref("5"), ref(""), a, ref("Tidal Academy"),
            ViewModelProvider(a)[DownloadLocalViewModel::class.java], mutableStateOf(""), mutableStateOf(9),
            NotificationModule.provideNotificationBuilder(a), a, ref(listOf(9)), mutableStateOf(true))
        // The download is started straight on the download manager, with no screen involved.
        DownloadService.getDownloadManager(a).download(info)
        // The progress and the status are written one after the other.
        check { downloads().singleOrNull()?.let { it.progress == "Download Failed" && !it.isFinish } == true }
        // A failed download leaves no file behind.
        assertFalse(File(downloadDir(), name).exists())
    }

    /** Starts the player with the extras RouterImpl.goToVideoScreen puts. */
    private fun play(animeId: String, animeName: String, episode: String, time: Long = 0L): ActivityController<VideoPlayerActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("animeId", animeId).putExtra("animeImage", "").putExtra("episodeLink", "")
            .putExtra("currentTime", time).putExtra("animeName", animeName).putExtra("episode", episode)
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
    }

    /**
     * Polls with Ui.until. On a timeout, the failure message lists the texts on screen.
     */
    private fun check(condition: () -> Boolean) = assertTrue("the screen shows ${Ui.texts()}", Ui.until(condition = condition))

    private fun progress(user: Int, chapter: Int) = synchronized(servers.state) {
        // deepCopy returns a snapshot that later server changes cannot alter. The
        // chapterIsWatchedAnime field holds chapter ids such as 502.
        servers.state.progress.firstOrNull { it.int("chapterIsWatchedUser") == user && it.int("chapterIsWatchedAnime") == chapter }?.deepCopy()
    }

    private fun dao() = AnimesonDatabase.getDatabase(RuntimeEnvironment.getApplication()).downloadDao()
    private fun downloads() = runBlocking { dao().readAllData() }
    /**
     * Downloads and clips are written to the download folder under the app's external files
     * directory.
     */
    private fun downloadDir() = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download")

    private fun Activity.playerView(): StyledPlayerView {
        // Depth-first search of the view tree for the first StyledPlayerView.
        fun find(v: View): StyledPlayerView? = when (v) {
            is StyledPlayerView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The player view may be added after the activity starts, so it is polled for first.
        check { find(window.decorView) != null }
        return find(window.decorView)!!
    }

    private fun Activity.player() = playerView().player as ExoPlayer

    /** The semantics nodes of this activity's own window. */
    private fun Activity.nodes() = Ui.composeRoots(window.decorView).first().semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    /**
     * The uri of the current media item, or null while none has been set.
     */
    private fun ExoPlayer.uri() = currentMediaItem?.localConfiguration?.uri?.toString()

    /** The video plays to its end (Robolectric decodes no frames, so the player's listeners are told). */
    @Suppress("UNCHECKED_CAST")
    private fun ExoPlayer.ended() {
        // Reads the private listeners field of the player's class by reflection, so an event can
        // be sent to every registered listener.
        val listeners = javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(this) as ListenerSet<Player.Listener>
        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED) { it.onPlaybackStateChanged(Player.STATE_ENDED) }
        // Ui.step lets the work the listeners scheduled run before the test continues.
        Ui.step()
    }

    private fun SemanticsNode.noText() =
        config.getOrNull(SemanticsProperties.Text) == null && config.getOrNull(SemanticsProperties.ContentDescription) == null

    /** Taps the [n]th icon button (they have no label) in the clickable row showing [text]. */
    private fun tapIcon(text: String, n: Int) {
        // Takes the last node whose text equals the given text exactly.
        var row: SemanticsNode? = Ui.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // Climbs from that node to its nearest clickable ancestor, which is the row.
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        // Collects the clickable descendants depth-first, in order, so n counts the row's buttons
        // from the first one.
        fun buttons(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap {
            (if (it.config.getOrNull(SemanticsActions.OnClick) != null) listOf(it) else emptyList()) + buttons(it)
        }
        buttons(row!!)[n].config[SemanticsActions.OnClick].action!!()
        Ui.step()
    }

    /** Scrolls the episode list as a finger would, to [index]. */
    private fun scrollList(index: Int) {
        // The last node with a ScrollToIndex action is taken to be the episode list.
        Ui.nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(index)
        Ui.step()
    }
}
