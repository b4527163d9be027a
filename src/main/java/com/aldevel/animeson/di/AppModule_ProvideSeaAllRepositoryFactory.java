/*
 * Provides SeeAllRepository by fetching a SeeAllRepositoryImpl from the provider and passing it to
 * AppModule.provideSeaAllRepository, returning the null-checked result.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.home.seeall.SeeAllRepository;
import com.aldevel.animeson.screens.home.seeall.SeeAllRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSeaAllRepositoryFactory implements Factory<SeeAllRepository> {
  // Queried inside get each time, so repeated calls repeat the lookup.
  private final Provider<SeeAllRepositoryImpl> seeAllRepositoryProvider;

  public AppModule_ProvideSeaAllRepositoryFactory(
      Provider<SeeAllRepositoryImpl> seeAllRepositoryProvider) {
    this.seeAllRepositoryProvider = seeAllRepositoryProvider;
  }

  @Override
  public SeeAllRepository get() {
    return provideSeaAllRepository(seeAllRepositoryProvider.get());
  }

  public static AppModule_ProvideSeaAllRepositoryFactory create(
      Provider<SeeAllRepositoryImpl> seeAllRepositoryProvider) {
    // Builds a new factory around the provider without invoking it.
    return new AppModule_ProvideSeaAllRepositoryFactory(seeAllRepositoryProvider);
  }

  public static SeeAllRepository provideSeaAllRepository(SeeAllRepositoryImpl seeAllRepository) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSeaAllRepository(seeAllRepository));
  }
}
