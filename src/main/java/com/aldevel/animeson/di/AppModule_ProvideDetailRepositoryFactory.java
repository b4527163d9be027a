/*
 * Produces DetailRepository values by fetching a DetailRepositoryImpl from its provider and
 * passing it through AppModule.provideDetailRepository. The static method lets callers skip the
 * factory object.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.detail.DetailRepository;
import com.aldevel.animeson.screens.detail.DetailRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideDetailRepositoryFactory implements Factory<DetailRepository> {
  // Not resolved in the constructor; get asks it each time, so the implementation is not created
  // until first use.
  private final Provider<DetailRepositoryImpl> detailRepositoryProvider;

  public AppModule_ProvideDetailRepositoryFactory(
      Provider<DetailRepositoryImpl> detailRepositoryProvider) {
    this.detailRepositoryProvider = detailRepositoryProvider;
  }

  @Override
  public DetailRepository get() {
    return provideDetailRepository(detailRepositoryProvider.get());
  }

  public static AppModule_ProvideDetailRepositoryFactory create(
      Provider<DetailRepositoryImpl> detailRepositoryProvider) {
    return new AppModule_ProvideDetailRepositoryFactory(detailRepositoryProvider);
  }

  public static DetailRepository provideDetailRepository(DetailRepositoryImpl detailRepository) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDetailRepository(detailRepository));
  }
}
