/*
 * Supplies a NotificationCompat.Builder to Dagger by taking a Context from its provider and
 * delegating to NotificationModule.INSTANCE.provideSecondNotificationBuilder. The static helper
 * lets the builder be made outside the factory with the same null check.
 */
package com.aldevel.animeson.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideSecondNotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideSecondNotificationBuilderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompat.Builder get() {
    // Each get() calls the module method again with a freshly requested Context; any sharing of
    // builders comes from that method or the provider's scope.
    return provideSecondNotificationBuilder(contextProvider.get());
  }

  public static NotificationModule_ProvideSecondNotificationBuilderFactory create(
      Provider<Context> contextProvider) {
    return new NotificationModule_ProvideSecondNotificationBuilderFactory(contextProvider);
  }

  public static NotificationCompat.Builder provideSecondNotificationBuilder(Context context) {
    // A null builder from the module triggers an exception here, so injected builders are never
    // null.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideSecondNotificationBuilder(context));
  }
}
