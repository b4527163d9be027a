/*
 * Dagger factory that calls NotificationModule.provideNotificationBuilder with a Context taken
 * from contextProvider. get() builds a new builder on each call, and any singleton scoping is
 * applied outside this class. The static provideNotificationBuilder passes the result through
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package com.aldevel.animeson.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the first (main) notification builder from the injected Context.
 */
public final class NotificationModule_ProvideNotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
  /**
   * Asked once per get(), so the Context comes from whatever binding the component supplies.
   */
  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideNotificationBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompat.Builder get() {
    return provideNotificationBuilder(contextProvider.get());
  }

  public static NotificationModule_ProvideNotificationBuilderFactory create(Provider<Context> contextProvider) {
    return new NotificationModule_ProvideNotificationBuilderFactory(contextProvider);
  }

  public static NotificationCompat.Builder provideNotificationBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideNotificationBuilder(context));
  }
}
