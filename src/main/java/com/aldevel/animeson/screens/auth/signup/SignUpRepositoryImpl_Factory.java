/*
 * Builds SignUpRepositoryImpl from an AnimeService taken from its provider. get() and the static
 * newInstance both end in the constructor, so each call produces a new repository.
 */
package com.aldevel.animeson.screens.auth.signup;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpRepositoryImpl_Factory implements Factory<SignUpRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public SignUpRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public SignUpRepositoryImpl get() {
    // The service is resolved at call time, not when the factory is built.
    return newInstance(animeServiceProvider.get());
  }

  public static SignUpRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider) {
    return new SignUpRepositoryImpl_Factory(animeServiceProvider);
  }

  public static SignUpRepositoryImpl newInstance(AnimeService animeService) {
    // Lets callers build the repository directly with a service they already hold.
    return new SignUpRepositoryImpl(animeService);
  }
}
