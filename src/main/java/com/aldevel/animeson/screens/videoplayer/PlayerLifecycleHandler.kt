/*
 * Lifecycle callback that pauses the given ExoPlayer on both pause and resume events and ignores
 * every other event, so returning to the screen leaves playback paused.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

class PlayerLifecycleHandler(private val exoPlayer: ExoPlayer) : (LifecycleOwner, Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Event) {
        when (event) {
            Event.ON_RESUME, Event.ON_PAUSE -> exoPlayer.pause()
            else -> { /* Do Nothing */
            }
        }
    }
}
