/*
 * Builds VideoPlayerRepositoryImpl objects for Dagger, holding a provider for the AnimeService
 * they depend on. The get method pulls a service from that provider and hands it to newInstance,
 * which calls the constructor.
 */
package com.aldevel.animeson.screens.videoplayer;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerRepositoryImpl_Factory implements Factory<VideoPlayerRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public VideoPlayerRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public VideoPlayerRepositoryImpl get() {
    // The provider is asked again on every call, so whether two repositories share one
    // AnimeService depends on how that service is scoped.
    return newInstance(animeServiceProvider.get());
  }

  public static VideoPlayerRepositoryImpl_Factory create(
      Provider<AnimeService> animeServiceProvider) {
    return new VideoPlayerRepositoryImpl_Factory(animeServiceProvider);
  }

  public static VideoPlayerRepositoryImpl newInstance(AnimeService animeService) {
    return new VideoPlayerRepositoryImpl(animeService);
  }
}
