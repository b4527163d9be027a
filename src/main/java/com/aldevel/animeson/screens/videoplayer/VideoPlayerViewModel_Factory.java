/*
 * Supplies VideoPlayerViewModel objects to Dagger, combining the player use case with
 * WatchedUseCase and DetailUseCase from other screens. Three providers are kept, and get resolves
 * all of them on each call before handing the values to newInstance, which calls the view model
 * constructor. create does nothing more than wrap the providers, so nothing is resolved until get
 * runs.
 */
package com.aldevel.animeson.screens.videoplayer;

import com.aldevel.animeson.screens.detail.DetailUseCase;
import com.aldevel.animeson.screens.profile.watched.WatchedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider;

  private final Provider<WatchedUseCase> watchedUseCaseProvider;

  private final Provider<DetailUseCase> detailUseCaseProvider;

  public VideoPlayerViewModel_Factory(Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider,
      Provider<WatchedUseCase> watchedUseCaseProvider,
      Provider<DetailUseCase> detailUseCaseProvider) {
    this.videoPlayerUseCaseProvider = videoPlayerUseCaseProvider;
    this.watchedUseCaseProvider = watchedUseCaseProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // The arguments are resolved left to right in the constructor's parameter order, so if a
    // provider throws, the providers after it are never asked.
    return newInstance(videoPlayerUseCaseProvider.get(), watchedUseCaseProvider.get(), detailUseCaseProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(
      Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider,
      Provider<WatchedUseCase> watchedUseCaseProvider,
      Provider<DetailUseCase> detailUseCaseProvider) {
    return new VideoPlayerViewModel_Factory(videoPlayerUseCaseProvider, watchedUseCaseProvider, detailUseCaseProvider);
  }

  /**
   * The argument order here must stay in step with the VideoPlayerViewModel constructor.
   */
  public static VideoPlayerViewModel newInstance(VideoPlayerUseCase videoPlayerUseCase,
      WatchedUseCase watchedUseCase, DetailUseCase detailUseCase) {
    return new VideoPlayerViewModel(videoPlayerUseCase, watchedUseCase, detailUseCase);
  }
}
