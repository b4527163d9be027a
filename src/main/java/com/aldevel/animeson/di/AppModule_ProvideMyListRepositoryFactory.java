/*
 * Provides MyListRepository by pulling a MyListRepositoryImpl from the provider and passing it to
 * AppModule.provideMyListRepository, with the result checked for null.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.mylist.MyListRepository;
import com.aldevel.animeson.screens.mylist.MyListRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideMyListRepositoryFactory implements Factory<MyListRepository> {
  // Resolved inside get, so each call goes back to the provider.
  private final Provider<MyListRepositoryImpl> myListRepositoryProvider;

  public AppModule_ProvideMyListRepositoryFactory(
      Provider<MyListRepositoryImpl> myListRepositoryProvider) {
    this.myListRepositoryProvider = myListRepositoryProvider;
  }

  @Override
  public MyListRepository get() {
    return provideMyListRepository(myListRepositoryProvider.get());
  }

  // Builds a fresh factory per call; the provider is held but not used yet.
  public static AppModule_ProvideMyListRepositoryFactory create(
      Provider<MyListRepositoryImpl> myListRepositoryProvider) {
    return new AppModule_ProvideMyListRepositoryFactory(myListRepositoryProvider);
  }

  public static MyListRepository provideMyListRepository(MyListRepositoryImpl myListRepository) {
    // A null module result raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyListRepository(myListRepository));
  }
}
