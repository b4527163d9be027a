/*
 * Holds the display fields for one episode entry in the video player.
 */
package com.aldevel.animeson.screens.videoplayer

data class VideoPlayerEpisodeViewItem(
  val animeId: String,
  val animeName: String,
  val animeImage: String,
  val isWatched: Boolean,
  val episode: String
)
