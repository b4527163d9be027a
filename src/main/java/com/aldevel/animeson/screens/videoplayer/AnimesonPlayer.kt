/*
 * Embeds a StyledPlayerView in Compose and forwards player events to callbacks. A Player.Listener
 * reports playback end and errors. The view's own listeners report fullscreen taps and controller
 * visibility.
 */
package com.aldevel.animeson.screens.videoplayer

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * ExoPlayer's StyledPlayerView (with its own speed and quality settings) around exoPlayer;
 * onSettingsClick is not wired, the sheets open from VideoPlayerControls.
 */
@Composable
fun AnimesonPlayer(
    modifier: Modifier,
    exoPlayer: ExoPlayer,
    onFullScreenChange: (Boolean) -> Unit,
    onVideoEnded: () -> Unit,
    onControllerVisibilityChange: (Boolean) -> Unit,
    onSettingsClick: () -> Unit,
    onPlayerError: () -> Unit
) {
    // Keyed on exoPlayer: when the player changes, the old listener is removed before a new one is
    // added, so callbacks never double. The lambdas used are those captured when the listener was
    // registered.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onVideoEnded()
            }

            override fun onPlayerError(error: PlaybackException) = onPlayerError()
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }
    // factory runs only when the view is created, so callbacks passed in later are never applied
    // to the view.
    AndroidView(modifier = modifier, factory = { context ->
        StyledPlayerView(context).apply {
            player = exoPlayer
            setFullscreenButtonClickListener(onFullScreenChange)
            setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener {
                // This is true only for VISIBLE; GONE or INVISIBLE give false.
                onControllerVisibilityChange(it == View.VISIBLE)
            })
        }
    })
}
