/*
 * Supplies ReleaseCalendarMapper objects through Dagger's Factory interface, and every get builds
 * a new mapper through newInstance without needing any dependency.
 */
package com.aldevel.animeson.screens.releasecalendar;

import dagger.internal.Factory;

public final class ReleaseCalendarMapper_Factory implements Factory<ReleaseCalendarMapper> {
  @Override
  public ReleaseCalendarMapper get() {
    return newInstance();
  }

  public static ReleaseCalendarMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReleaseCalendarMapper newInstance() {
    return new ReleaseCalendarMapper();
  }

  /**
   * The holder class is loaded on the first create call, which is when the one shared factory gets
   * built.
   */
  private static final class InstanceHolder {
    private static final ReleaseCalendarMapper_Factory INSTANCE = new ReleaseCalendarMapper_Factory();
  }
}
