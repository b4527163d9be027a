/*
 * Builds the Mp4Service from an OkHttpClient. get fetches the client from the provider and hands
 * it to AppModule.provideMp4Service, which must not return null.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.network.Mp4Service;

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
public final class AppModule_ProvideMp4ServiceFactory implements Factory<Mp4Service> {
  // Queried anew on every get call.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideMp4ServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Mp4Service get() {
    return provideMp4Service(okHttpClientProvider.get());
  }

  // Stores the provider without invoking it.
  public static AppModule_ProvideMp4ServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideMp4ServiceFactory(okHttpClientProvider);
  }

  public static Mp4Service provideMp4Service(OkHttpClient okHttpClient) {
    // A NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMp4Service(okHttpClient));
  }
}
