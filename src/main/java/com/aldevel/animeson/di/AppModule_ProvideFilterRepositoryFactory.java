/*
 * Maps FilterRepositoryImpl onto FilterRepository. get draws an implementation from the provider
 * and routes it through AppModule.provideFilterRepository, checking the result for null.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.search.filter.FilterRepository;
import com.aldevel.animeson.screens.search.filter.FilterRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  // Invoked once per get call, so this factory holds no repository itself.
  private final Provider<FilterRepositoryImpl> filterRepositoryProvider;

  public AppModule_ProvideFilterRepositoryFactory(
      Provider<FilterRepositoryImpl> filterRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public FilterRepository get() {
    return provideFilterRepository(filterRepositoryProvider.get());
  }

  public static AppModule_ProvideFilterRepositoryFactory create(
      Provider<FilterRepositoryImpl> filterRepositoryProvider) {
    // Wraps the provider without calling it; nothing is built until get runs.
    return new AppModule_ProvideFilterRepositoryFactory(filterRepositoryProvider);
  }

  public static FilterRepository provideFilterRepository(FilterRepositoryImpl filterRepository) {
    // The module's return value must be non-null, or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFilterRepository(filterRepository));
  }
}
