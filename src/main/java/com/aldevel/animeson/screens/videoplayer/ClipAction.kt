/*
 * Cuts a short clip from the episode being played and registers it as a finished download. invoke
 * works out the range and file name, hides the sheet, then runs cut on Dispatchers.IO. cut fetches
 * a remote video to a temporary cache file when needed, parses it with mp4parser, trims every
 * track and writes a new MP4. Only a successful write is added through downloadViewModel with its
 * size, and a toast reports either outcome.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.R
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.aldevel.animeson.data.model.DownloadModel
import com.aldevel.animeson.extansions.toMB
import com.aldevel.animeson.extansions.toast
import com.google.android.exoplayer2.ExoPlayer
import java.io.File
import java.io.RandomAccessFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.mp4parser.muxer.FileRandomAccessSourceImpl
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.ClippedTrack

/**
 * Saves the last ten seconds up to the player's position, from max(0, position - 10 s), as a file
 * of its own beside the downloads, listed in the offline library; clippedTime gets the clip's start.
 */
internal class ClipAction(
    private val exoPlayer: ExoPlayer,
    private val activity: VideoPlayerActivity,
    private val context: Context,
    private val animeName: Ref.ObjectRef<String>,
    private val animeId: Ref.ObjectRef<String>,
    private val animeImage: Ref.ObjectRef<String>,
    private val downloadViewModel: DownloadLocalViewModel,
    private val scope: CoroutineScope,
    private val clippedTime: MutableState<Long>,
    private val videoUrl: MutableState<String>,
    private val currentEpisodeNumber: MutableState<Int>,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        val end = exoPlayer.currentPosition
        // Example: at 25,300 ms the clip starts at 15,300 ms; at 4,000 ms it starts at 0.
        clippedTime.value = maxOf(0L, end - 10_000)
        // Seconds are Long-divided for the name, so 15,300 and 25,300 ms give "15-25s".
        val fileName = "${animeName.element} ${currentEpisodeNumber.value} clip ${clippedTime.value / 1000}-${end / 1000}s.mp4"
        val clip = File(activity.getExternalFilesDir(null), "download/$fileName")
        val model = DownloadModel(animeTitle = fileName, animeId = animeId.element, animeImage = animeImage.element,
            progress = activity.getString(R.string.when_you_downloading), totalLength = "", isFinish = true,
            animeName = animeName.element, episode = currentEpisodeNumber.value.toString())
        // url and start are read before launching, so a later episode change or clip cannot alter
        // this cut.
        val url = videoUrl.value
        val start = clippedTime.value
        // Hiding runs in its own coroutine, so the sheet closes without waiting for the cut.
        scope.launch { bottomSheetState.hide() }
        scope.launch {
            val saved = withContext(Dispatchers.IO) {
                // Any throw, including a failed HTTP status, is caught here, and a partly written
                // clip file is deleted.
                runCatching { cut(url, clip, start / 1000.0, end / 1000.0) }.onFailure { clip.delete() }
            }
            if (saved.isSuccess) {
                // The size is read from the file on disk after the write has finished.
                downloadViewModel.addListToRecently(model.copy(totalLength = clip.length().toMB()))
                context.toast(R.string.clipped_success)
            } else context.toast(R.string.error_clip_video)
        }
    }

    /**
     * Cuts the video at url (a local file, or a link fetched into the cache first) to start..end
     * seconds into clip. Every track starts at the last key frame at or before start, so the clip
     * plays from its first frame.
     */
    private fun cut(url: String, clip: File, start: Double, end: Double) {
        // Only links starting with "http", which includes https, are fetched; anything else is
        // opened as a local path.
        val fetched = if (url.startsWith("http")) File.createTempFile("clip", ".mp4", context.cacheDir) else null
        try {
            fetched?.outputStream()?.use { out ->
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                    // A non-2xx status throws IllegalStateException, which invoke's runCatching
                    // reports as a failed clip.
                    check(it.isSuccessful) { "HTTP ${it.code}" }
                    it.body!!.byteStream().copyTo(out)
                }
            }
            RandomAccessFile(fetched ?: File(url), "r").use { file ->
                val movie = MovieCreator.build(file.channel, FileRandomAccessSourceImpl(file), url)
                // Sync sample numbers are 1-based, hence the - 1. Each track's last key frame at
                // or before start is found, and the earliest over all tracks is used. If no track
                // lists sync samples, the requested start stands. Example: key frames every 2 s
                // and a start of 15.3 give 14.0.
                val from = movie.tracks.mapNotNull { t ->
                    t.starts().let { times -> t.syncSamples?.map { times[it.toInt() - 1] } }?.lastOrNull { it <= start }
                }.minOrNull() ?: start
                // sampleAt turns seconds into sample indexes. With timescale 1,000 and durations
                // 500, 500, 500, starts are 0, 0.5, 1.0, 1.5. Then 0.7 gives sample 2, and any
                // time past 1.5 gives 3, the sample count, which keeps the end in range.
                movie.tracks = movie.tracks.map { ClippedTrack(it, it.sampleAt(from), it.sampleAt(end)) }
                // The download folder may not exist yet, so it is created before writing.
                clip.parentFile?.mkdirs()
                clip.outputStream().use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
            }
        } finally {
            // The temporary fetched file is removed whether the cut succeeds or throws.
            fetched?.delete()
        }
    }

    /** Each sample's start in seconds, then the track's end. */
    private fun Track.starts() = sampleDurations.runningFold(0L, Long::plus).map { it.toDouble() / trackMetaData.timescale }

    /** The first sample starting at or after time; past the end, the sample count. */
    private fun Track.sampleAt(time: Double) = starts().indexOfFirst { it >= time }.let { if (it < 0) sampleDurations.size else it }.toLong()
}
