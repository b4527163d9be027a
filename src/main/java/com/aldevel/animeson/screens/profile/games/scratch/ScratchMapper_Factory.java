/*
 * Supplies ScratchMapper objects, which take no constructor arguments, to Dagger; each call to
 * get() produces a separate new mapper.
 */
package com.aldevel.animeson.screens.profile.games.scratch;

import dagger.internal.Factory;

public final class ScratchMapper_Factory implements Factory<ScratchMapper> {
  @Override
  public ScratchMapper get() {
    return newInstance();
  }

  public static ScratchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScratchMapper newInstance() {
    return new ScratchMapper();
  }

  /**
   * Lazy holder: the shared factory is built on the first create() call, and JVM class
   * initialization guarantees it is built only once across threads.
   */
  private static final class InstanceHolder {
    private static final ScratchMapper_Factory INSTANCE = new ScratchMapper_Factory();
  }
}
