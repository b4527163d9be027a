/*
 * Turns a CommonRepositoryImpl into a CommonRepository. get takes an implementation from the
 * stored provider and hands it to AppModule.provideCommonRepository, rejecting a null result.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.common.CommonRepository;
import com.aldevel.animeson.screens.common.CommonRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideCommonRepositoryFactory implements Factory<CommonRepository> {
  // Read afresh on each get call rather than once at construction, so the binding's scope decides
  // whether an instance is reused.
  private final Provider<CommonRepositoryImpl> commonRepositoryProvider;

  public AppModule_ProvideCommonRepositoryFactory(
      Provider<CommonRepositoryImpl> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public CommonRepository get() {
    return provideCommonRepository(commonRepositoryProvider.get());
  }

  // Each call builds a new factory around the given provider.
  public static AppModule_ProvideCommonRepositoryFactory create(
      Provider<CommonRepositoryImpl> commonRepositoryProvider) {
    return new AppModule_ProvideCommonRepositoryFactory(commonRepositoryProvider);
  }

  public static CommonRepository provideCommonRepository(CommonRepositoryImpl commonRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommonRepository(commonRepository));
  }
}
