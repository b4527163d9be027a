/*
 * Exposes HomeRepository by taking a HomeRepositoryImpl from the provider and running it through
 * AppModule.provideHomeRepository. The result is null-checked before it is returned.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.home.HomeRepository;
import com.aldevel.animeson.screens.home.HomeRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  // Only read when get is called, so creating this factory builds no repository.
  private final Provider<HomeRepositoryImpl> homeRepositoryProvider;

  public AppModule_ProvideHomeRepositoryFactory(
      Provider<HomeRepositoryImpl> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    return provideHomeRepository(homeRepositoryProvider.get());
  }

  // Each call yields a separate factory around the same provider.
  public static AppModule_ProvideHomeRepositoryFactory create(
      Provider<HomeRepositoryImpl> homeRepositoryProvider) {
    return new AppModule_ProvideHomeRepositoryFactory(homeRepositoryProvider);
  }

  public static HomeRepository provideHomeRepository(HomeRepositoryImpl homeRepository) {
    // A null from the module method surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomeRepository(homeRepository));
  }
}
