/*
 * Supplies a new UserInformationViewModel on every get call; create always returns one shared
 * factory object, since the view model takes no constructor arguments.
 */
package com.aldevel.animeson.screens.usersetup;

import dagger.internal.Factory;

public final class UserInformationViewModel_Factory implements Factory<UserInformationViewModel> {
  @Override
  public UserInformationViewModel get() {
    return newInstance();
  }

  public static UserInformationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInformationViewModel newInstance() {
    return new UserInformationViewModel();
  }

  /**
   * Lazy holder: the shared factory is built on the first call to create.
   */
  private static final class InstanceHolder {
    private static final UserInformationViewModel_Factory INSTANCE = new UserInformationViewModel_Factory();
  }
}
