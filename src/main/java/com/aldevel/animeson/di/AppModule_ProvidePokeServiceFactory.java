/*
 * Provides the AnimeService object from an OkHttpClient. get fetches the client and passes it to
 * AppModule.providePokeService, whose non-null result is returned.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePokeServiceFactory implements Factory<AnimeService> {
  // Looked up again on every get.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePokeServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AnimeService get() {
    // Each call repeats both the client lookup and the module call.
    return providePokeService(okHttpClientProvider.get());
  }

  public static AppModule_ProvidePokeServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePokeServiceFactory(okHttpClientProvider);
  }

  public static AnimeService providePokeService(OkHttpClient okHttpClient) {
    // A null service from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePokeService(okHttpClient));
  }
}
