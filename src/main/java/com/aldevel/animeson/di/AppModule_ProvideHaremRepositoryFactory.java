/*
 * Supplies HaremRepository by obtaining a HaremRepositoryImpl from the provider and passing it to
 * AppModule.provideHaremRepository, with a non-null check on what comes back. The static method
 * can be called directly with an implementation in hand.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.profile.harem.HaremRepository;
import com.aldevel.animeson.screens.profile.harem.HaremRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideHaremRepositoryFactory implements Factory<HaremRepository> {
  // Consulted lazily inside get, never in the constructor.
  private final Provider<HaremRepositoryImpl> haremRepositoryProvider;

  public AppModule_ProvideHaremRepositoryFactory(
      Provider<HaremRepositoryImpl> haremRepositoryProvider) {
    this.haremRepositoryProvider = haremRepositoryProvider;
  }

  @Override
  public HaremRepository get() {
    // Each call repeats the provider lookup and the module call.
    return provideHaremRepository(haremRepositoryProvider.get());
  }

  public static AppModule_ProvideHaremRepositoryFactory create(
      Provider<HaremRepositoryImpl> haremRepositoryProvider) {
    return new AppModule_ProvideHaremRepositoryFactory(haremRepositoryProvider);
  }

  public static HaremRepository provideHaremRepository(HaremRepositoryImpl haremRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHaremRepository(haremRepository));
  }
}
