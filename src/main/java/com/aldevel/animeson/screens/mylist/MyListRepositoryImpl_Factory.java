/*
 * Builds MyListRepositoryImpl around an AnimeService taken from a Provider. The constructor only
 * stores the provider, and each get() asks it for a service and wraps that in a new repository.
 */
package com.aldevel.animeson.screens.mylist;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListRepositoryImpl_Factory implements Factory<MyListRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public MyListRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public MyListRepositoryImpl get() {
    return newInstance(animeServiceProvider.get());
  }

  public static MyListRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider) {
    return new MyListRepositoryImpl_Factory(animeServiceProvider);
  }

  /**
   * Static path for callers that already hold an AnimeService, so they can build the repository
   * without going through a Provider.
   */
  public static MyListRepositoryImpl newInstance(AnimeService animeService) {
    return new MyListRepositoryImpl(animeService);
  }
}
