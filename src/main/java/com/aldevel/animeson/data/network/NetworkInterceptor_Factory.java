/*
 * Builds NetworkInterceptor objects with the no-argument constructor and exposes them through one
 * shared factory instance.
 */
package com.aldevel.animeson.data.network;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkInterceptor_Factory implements Factory<NetworkInterceptor> {
  @Override
  public NetworkInterceptor get() {
    // Each get call returns a new interceptor, because this factory caches none.
    return newInstance();
  }

  public static NetworkInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkInterceptor newInstance() {
    return new NetworkInterceptor();
  }

  // The holder creates INSTANCE lazily, on first access.
  private static final class InstanceHolder {
    private static final NetworkInterceptor_Factory INSTANCE = new NetworkInterceptor_Factory();
  }
}
