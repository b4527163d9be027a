package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.aldevel.animeson.data.local.DownloadLocalViewModel
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the last ten seconds as a reference: clippedTime gets their start, and the current video is
 * saved through the episode download path under a name that carries that time range.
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
        val end = exoPlayer.currentPosition / 1000
        clippedTime.value = maxOf(0L, end - 10) * 1000
        val fileName = "${animeName.element} ${currentEpisodeNumber.value} clip ${clippedTime.value / 1000}-${end}s.mp4"
        downloadEpisode(videoUrl.value, fileName, animeId, animeImage, animeName, activity, downloadViewModel,
            mutableStateOf(""), currentEpisodeNumber, mutableStateOf(true))
        scope.launch { bottomSheetState.hide() }
    }
}
