/*
 * Dagger factory that calls NotificationModule.provideNotificationManager with a Context taken
 * from contextProvider. Each get() makes a new manager and, on API 26 and later, creates the
 * channel again, so scoping outside this class decides how often that happens.
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.aldevel.animeson.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NotificationManagerCompat for the injected Context.
 */
public final class NotificationModule_ProvideNotificationManagerFactory implements Factory<NotificationManagerCompat> {
  /**
   * Asked once per get(), so the Context comes from whatever binding the component supplies.
   */
  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationModule_ProvideNotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationModule_ProvideNotificationManagerFactory(contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideNotificationManager(context));
  }
}
