/*
 * Declares the hook that fills the injected members of a given VideoPlayerActivity.
 */
package com.aldevel.animeson.screens.videoplayer;

public interface VideoPlayerActivity_GeneratedInjector {
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
