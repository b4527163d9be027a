/*
 * Creates the DownloadServicesApi from an OkHttpClient. get obtains the client from its provider
 * and passes it to AppModule.provideDownloadService, whose result must be non-null.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.network.DownloadServicesApi;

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
public final class AppModule_ProvideDownloadServiceFactory implements Factory<DownloadServicesApi> {
  // The client is requested on each get call, not stored.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideDownloadServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownloadServicesApi get() {
    return provideDownloadService(okHttpClientProvider.get());
  }

  // Returns a new factory on each call; the provider is kept, not invoked.
  public static AppModule_ProvideDownloadServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideDownloadServiceFactory(okHttpClientProvider);
  }

  public static DownloadServicesApi provideDownloadService(OkHttpClient okHttpClient) {
    // A null service from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadService(okHttpClient));
  }
}
