/*
 * Produces the OkHttpClient by fetching a NetworkInterceptor from its provider and passing it to
 * AppModule.provideOkHttpClient. The returned client is null-checked.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.network.NetworkInterceptor;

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
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  // Called on each get, so every request for a client also requests an interceptor.
  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(networkInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    // Wraps the provider without calling it.
    return new AppModule_ProvideOkHttpClientFactory(networkInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkInterceptor networkInterceptor) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(networkInterceptor));
  }
}
