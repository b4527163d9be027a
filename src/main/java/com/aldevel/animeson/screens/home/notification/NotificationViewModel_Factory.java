/*
 * Supplies NotificationViewModel to Dagger by fetching a NotificationUseCase from its provider and
 * passing it to the constructor.
 */
package com.aldevel.animeson.screens.home.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationUseCase> notificationUseCaseProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Returns a new view model per call, and requests a use case from the provider each time too,
    // though the provider may return a shared one.
    return newInstance(notificationUseCaseProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationUseCase> notificationUseCaseProvider) {
    return new NotificationViewModel_Factory(notificationUseCaseProvider);
  }

  public static NotificationViewModel newInstance(NotificationUseCase notificationUseCase) {
    return new NotificationViewModel(notificationUseCase);
  }
}
