/*
 * Builds CommentsRepositoryImpl around an AnimeService, the repository's only dependency. The
 * service provider is stored at construction and read on each get(). newInstance offers the same
 * construction for a service already in hand.
 */
package com.aldevel.animeson.screens.detail.comments;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsRepositoryImpl_Factory implements Factory<CommentsRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public CommentsRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public CommentsRepositoryImpl get() {
    return newInstance(animeServiceProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, since each factory wraps the
   * caller's provider.
   */
  public static CommentsRepositoryImpl_Factory create(
      Provider<AnimeService> animeServiceProvider) {
    return new CommentsRepositoryImpl_Factory(animeServiceProvider);
  }

  public static CommentsRepositoryImpl newInstance(AnimeService animeService) {
    return new CommentsRepositoryImpl(animeService);
  }
}
