/*
 * Provides NotificationMapper objects to Dagger: each get() makes a new one, and create() returns
 * the same factory every time.
 */
package com.aldevel.animeson.screens.home.notification;

import dagger.internal.Factory;

public final class NotificationMapper_Factory implements Factory<NotificationMapper> {
  @Override
  public NotificationMapper get() {
    return newInstance();
  }

  public static NotificationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationMapper newInstance() {
    return new NotificationMapper();
  }

  /**
   * Holds the single factory, which is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final NotificationMapper_Factory INSTANCE = new NotificationMapper_Factory();
  }
}
