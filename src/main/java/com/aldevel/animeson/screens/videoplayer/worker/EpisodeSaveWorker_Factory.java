/*
 * Builds EpisodeSaveWorker objects, mixing the Context and WorkerParameters given at run time with
 * the VideoPlayerUseCase and DetailUseCase that Dagger provides. It has no get without arguments,
 * because the context and parameters exist only when work runs, so it is reached through the
 * assisted factory. Each call to get resolves both use cases again and passes all four values to
 * newInstance.
 */
package com.aldevel.animeson.screens.videoplayer.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.aldevel.animeson.screens.detail.DetailUseCase;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerUseCase;

import javax.inject.Provider;

public final class EpisodeSaveWorker_Factory {
  private final Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider;

  private final Provider<DetailUseCase> detailUseCaseProvider;

  public EpisodeSaveWorker_Factory(Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider,
      Provider<DetailUseCase> detailUseCaseProvider) {
    this.videoPlayerUseCaseProvider = videoPlayerUseCaseProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
  }

  public EpisodeSaveWorker get(Context context, WorkerParameters workerParams) {
    // The use case providers are resolved only here, so a worker picks up whatever instances their
    // scoping gives at that moment.
    return newInstance(context, workerParams, videoPlayerUseCaseProvider.get(), detailUseCaseProvider.get());
  }

  public static EpisodeSaveWorker_Factory create(
      Provider<VideoPlayerUseCase> videoPlayerUseCaseProvider,
      Provider<DetailUseCase> detailUseCaseProvider) {
    return new EpisodeSaveWorker_Factory(videoPlayerUseCaseProvider, detailUseCaseProvider);
  }

  /**
   * The parameter order must match the EpisodeSaveWorker constructor: the context and parameters
   * first, then the two use cases.
   */
  public static EpisodeSaveWorker newInstance(Context context, WorkerParameters workerParams,
      VideoPlayerUseCase videoPlayerUseCase, DetailUseCase detailUseCase) {
    return new EpisodeSaveWorker(context, workerParams, videoPlayerUseCase, detailUseCase);
  }
}
