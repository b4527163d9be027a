/*
 * Holds one ExoPlayer Player; data-class equality delegates to that player's own equals.
 */
package com.aldevel.animeson.data.model

import com.google.android.exoplayer2.Player

data class PlayerWrapper(val exoPlayer: Player)
