/*
 * Creates PhotoService from an OkHttpClient. get obtains the client from the provider and passes
 * it to AppModule.providePhotoService, requiring a non-null result.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.network.PhotoService;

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
public final class AppModule_ProvidePhotoServiceFactory implements Factory<PhotoService> {
  // Requested on each get call rather than held.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePhotoServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PhotoService get() {
    return providePhotoService(okHttpClientProvider.get());
  }

  public static AppModule_ProvidePhotoServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    // Returns a new factory per call; the provider is not invoked yet.
    return new AppModule_ProvidePhotoServiceFactory(okHttpClientProvider);
  }

  public static PhotoService providePhotoService(OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePhotoService(okHttpClient));
  }
}
