/*
 * Makes SignUpMapper instances through a no-argument constructor; the stateless factory is shared
 * through a lazily loaded holder.
 */
package com.aldevel.animeson.screens.auth.signup;

import dagger.internal.Factory;

public final class SignUpMapper_Factory implements Factory<SignUpMapper> {
  @Override
  public SignUpMapper get() {
    return newInstance();
  }

  public static SignUpMapper_Factory create() {
    // Shares one factory instance, although each get() still returns a new mapper.
    return InstanceHolder.INSTANCE;
  }

  public static SignUpMapper newInstance() {
    return new SignUpMapper();
  }

  private static final class InstanceHolder {
    private static final SignUpMapper_Factory INSTANCE = new SignUpMapper_Factory();
  }
}
