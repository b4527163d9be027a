/*
 * Supplies ReleaseCalendarRepository by taking a ReleaseCalendarRepositoryImpl from the provider
 * and passing it through AppModule.provideReleaseCalendarRepository. The result is checked for
 * null before it is returned.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarRepository;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideReleaseCalendarRepositoryFactory implements Factory<ReleaseCalendarRepository> {
  // Only invoked from get, so building this factory creates no repository. Whether repeated get
  // calls share one instance depends on the provider's binding.
  private final Provider<ReleaseCalendarRepositoryImpl> releaseCalendarRepositoryProvider;

  public AppModule_ProvideReleaseCalendarRepositoryFactory(
      Provider<ReleaseCalendarRepositoryImpl> releaseCalendarRepositoryProvider) {
    this.releaseCalendarRepositoryProvider = releaseCalendarRepositoryProvider;
  }

  @Override
  public ReleaseCalendarRepository get() {
    return provideReleaseCalendarRepository(releaseCalendarRepositoryProvider.get());
  }

  public static AppModule_ProvideReleaseCalendarRepositoryFactory create(
      Provider<ReleaseCalendarRepositoryImpl> releaseCalendarRepositoryProvider) {
    // Each call returns a new factory around the given provider.
    return new AppModule_ProvideReleaseCalendarRepositoryFactory(releaseCalendarRepositoryProvider);
  }

  public static ReleaseCalendarRepository provideReleaseCalendarRepository(
      ReleaseCalendarRepositoryImpl releaseCalendarRepository) {
    // A NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReleaseCalendarRepository(releaseCalendarRepository));
  }
}
