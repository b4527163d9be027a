/*
 * Builds NotificationUseCase for Dagger from a NotificationMapper and a NotificationRepository:
 * the factory stores two providers, resolves both inside get(), then passes them to the static
 * newInstance.
 */
package com.aldevel.animeson.screens.home.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUseCase_Factory implements Factory<NotificationUseCase> {
  private final Provider<NotificationMapper> notificationMapperProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationUseCase_Factory(Provider<NotificationMapper> notificationMapperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationMapperProvider = notificationMapperProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationUseCase get() {
    // Java's left-to-right argument order resolves the mapper before the repository, and both are
    // resolved again on every call.
    return newInstance(notificationMapperProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationUseCase_Factory create(
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationUseCase_Factory(notificationMapperProvider, notificationRepositoryProvider);
  }

  /**
   * Lets callers build the use case from ready dependencies without any providers.
   */
  public static NotificationUseCase newInstance(NotificationMapper notificationMapper,
      NotificationRepository notificationRepository) {
    return new NotificationUseCase(notificationMapper, notificationRepository);
  }
}
