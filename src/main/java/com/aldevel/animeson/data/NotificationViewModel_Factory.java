/*
 * Builds NotificationViewModel instances for Dagger from four providers stored at construction:
 * two NotificationCompat.Builder providers, one NotificationManagerCompat provider and one
 * DownloadServicesApi provider. get() takes one value from each provider and passes them to
 * newInstance, which calls the view model constructor with the arguments in the same order.
 * create() is a static shortcut for the constructor.
 */
package com.aldevel.animeson.data;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.aldevel.animeson.data.network.DownloadServicesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * This provider and the next one have the same type, so only their position tells them apart.
   * Swapping them in the constructor, in create or in newInstance compiles fine but silently swaps
   * the two builders the view model receives.
   */
  private final Provider<NotificationCompat.Builder> notificationBuilderProvider;

  private final Provider<NotificationCompat.Builder> secondNotificationBuilderProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<DownloadServicesApi> downloadServicesApiProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationCompat.Builder> notificationBuilderProvider,
      Provider<NotificationCompat.Builder> secondNotificationBuilderProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<DownloadServicesApi> downloadServicesApiProvider) {
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.secondNotificationBuilderProvider = secondNotificationBuilderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.downloadServicesApiProvider = downloadServicesApiProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Each provider is asked once per call, in argument order, so every call builds a new view
    // model.
    return newInstance(notificationBuilderProvider.get(), secondNotificationBuilderProvider.get(), notificationManagerProvider.get(), downloadServicesApiProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationCompat.Builder> notificationBuilderProvider,
      Provider<NotificationCompat.Builder> secondNotificationBuilderProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<DownloadServicesApi> downloadServicesApiProvider) {
    return new NotificationViewModel_Factory(notificationBuilderProvider, secondNotificationBuilderProvider, notificationManagerProvider, downloadServicesApiProvider);
  }

  public static NotificationViewModel newInstance(
      NotificationCompat.Builder notificationBuilder,
      NotificationCompat.Builder secondNotificationBuilder,
      NotificationManagerCompat notificationManager, DownloadServicesApi downloadServicesApi) {
    return new NotificationViewModel(notificationBuilder, secondNotificationBuilder, notificationManager, downloadServicesApi);
  }
}
