/*
 * Supplies a WheelRepository binding: a WheelRepositoryImpl from the provider goes through
 * AppModule's provideWheelRepository on every get. create builds the factory from a provider, and
 * the static provideWheelRepository applies the module method to an implementation the caller
 * already holds.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.profile.games.wheel.WheelRepository;
import com.aldevel.animeson.screens.profile.games.wheel.WheelRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWheelRepositoryFactory implements Factory<WheelRepository> {
  private final Provider<WheelRepositoryImpl> wheelRepositoryProvider;

  public AppModule_ProvideWheelRepositoryFactory(
      Provider<WheelRepositoryImpl> wheelRepositoryProvider) {
    this.wheelRepositoryProvider = wheelRepositoryProvider;
  }

  @Override
  public WheelRepository get() {
    // No caching here; each get asks the provider again.
    return provideWheelRepository(wheelRepositoryProvider.get());
  }

  public static AppModule_ProvideWheelRepositoryFactory create(
      Provider<WheelRepositoryImpl> wheelRepositoryProvider) {
    return new AppModule_ProvideWheelRepositoryFactory(wheelRepositoryProvider);
  }

  public static WheelRepository provideWheelRepository(WheelRepositoryImpl wheelRepository) {
    // A null from the module method makes checkNotNullFromProvides throw at this call.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWheelRepository(wheelRepository));
  }
}
