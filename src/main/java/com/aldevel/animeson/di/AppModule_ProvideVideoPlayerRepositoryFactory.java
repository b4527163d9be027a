/*
 * Supplies a VideoPlayerRepository binding. get asks the stored provider for a
 * VideoPlayerRepositoryImpl and hands it to the static provideVideoPlayerRepository, which calls
 * AppModule's method of the same name and checks the result. create is the static way to build the
 * factory around a provider.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.videoplayer.VideoPlayerRepository;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVideoPlayerRepositoryFactory implements Factory<VideoPlayerRepository> {
  private final Provider<VideoPlayerRepositoryImpl> videoPlayerRepositoryProvider;

  public AppModule_ProvideVideoPlayerRepositoryFactory(
      Provider<VideoPlayerRepositoryImpl> videoPlayerRepositoryProvider) {
    this.videoPlayerRepositoryProvider = videoPlayerRepositoryProvider;
  }

  @Override
  public VideoPlayerRepository get() {
    // get keeps no state of its own; every call goes back to the provider and then through the
    // module method.
    return provideVideoPlayerRepository(videoPlayerRepositoryProvider.get());
  }

  public static AppModule_ProvideVideoPlayerRepositoryFactory create(
      Provider<VideoPlayerRepositoryImpl> videoPlayerRepositoryProvider) {
    return new AppModule_ProvideVideoPlayerRepositoryFactory(videoPlayerRepositoryProvider);
  }

  public static VideoPlayerRepository provideVideoPlayerRepository(
      VideoPlayerRepositoryImpl videoPlayerRepository) {
    // If AppModule returns null, checkNotNullFromProvides throws here, so classes that inject the
    // repository never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoPlayerRepository(videoPlayerRepository));
  }
}
