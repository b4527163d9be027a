/*
 * Builds VideoPlayerUseCase objects for Dagger from two providers, one for the repository and one
 * for the mapper. The get method resolves both and passes them to newInstance, and create only
 * wraps the providers in a new factory.
 */
package com.aldevel.animeson.screens.videoplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerUseCase_Factory implements Factory<VideoPlayerUseCase> {
  private final Provider<VideoPlayerRepository> videoPlayerRepositoryProvider;

  private final Provider<VideoPlayerMapper> videoPlayerMapperProvider;

  public VideoPlayerUseCase_Factory(Provider<VideoPlayerRepository> videoPlayerRepositoryProvider,
      Provider<VideoPlayerMapper> videoPlayerMapperProvider) {
    this.videoPlayerRepositoryProvider = videoPlayerRepositoryProvider;
    this.videoPlayerMapperProvider = videoPlayerMapperProvider;
  }

  @Override
  public VideoPlayerUseCase get() {
    // The repository is resolved before the mapper, in constructor order; each call to get gives a
    // fresh use case.
    return newInstance(videoPlayerRepositoryProvider.get(), videoPlayerMapperProvider.get());
  }

  public static VideoPlayerUseCase_Factory create(
      Provider<VideoPlayerRepository> videoPlayerRepositoryProvider,
      Provider<VideoPlayerMapper> videoPlayerMapperProvider) {
    return new VideoPlayerUseCase_Factory(videoPlayerRepositoryProvider, videoPlayerMapperProvider);
  }

  /**
   * Callers that already hold both dependencies can use this to build a use case without going
   * through any provider.
   */
  public static VideoPlayerUseCase newInstance(VideoPlayerRepository videoPlayerRepository,
      VideoPlayerMapper videoPlayerMapper) {
    return new VideoPlayerUseCase(videoPlayerRepository, videoPlayerMapper);
  }
}
