/*
 * Supplies NotificationRepository by drawing a NotificationRepositoryImpl from the provider and
 * passing it through AppModule.provideNotificationRepository. The static method does the same for
 * a caller that already holds an implementation.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.home.notification.NotificationRepository;
import com.aldevel.animeson.screens.home.notification.NotificationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  // Asked for an implementation on each get call; reuse depends on how that provider is bound.
  private final Provider<NotificationRepositoryImpl> notificationRepositoryProvider;

  public AppModule_ProvideNotificationRepositoryFactory(
      Provider<NotificationRepositoryImpl> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(notificationRepositoryProvider.get());
  }

  public static AppModule_ProvideNotificationRepositoryFactory create(
      Provider<NotificationRepositoryImpl> notificationRepositoryProvider) {
    // Keeps the provider unused until get is called.
    return new AppModule_ProvideNotificationRepositoryFactory(notificationRepositoryProvider);
  }

  public static NotificationRepository provideNotificationRepository(
      NotificationRepositoryImpl notificationRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationRepository(notificationRepository));
  }
}
