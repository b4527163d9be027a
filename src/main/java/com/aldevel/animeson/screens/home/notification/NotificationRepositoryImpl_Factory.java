/*
 * Creates NotificationRepositoryImpl for Dagger, handing it an AnimeService taken from the
 * provider supplied at construction.
 */
package com.aldevel.animeson.screens.home.notification;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  /**
   * The provider is kept rather than resolved, so the service is looked up only when get() runs.
   */
  private final Provider<AnimeService> animeServiceProvider;

  public NotificationRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Each call yields a new repository, and the service passed in is whatever the provider
    // returns at that moment.
    return newInstance(animeServiceProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<AnimeService> animeServiceProvider) {
    return new NotificationRepositoryImpl_Factory(animeServiceProvider);
  }

  public static NotificationRepositoryImpl newInstance(AnimeService animeService) {
    return new NotificationRepositoryImpl(animeService);
  }
}
