/*
 * Builds SignUpUseCase from a SignUpRepository and a SignUpMapper taken from two providers. get()
 * resolves both in constructor order and hands them to newInstance, so each call yields a new use
 * case sharing whatever instances the providers return.
 */
package com.aldevel.animeson.screens.auth.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
  /**
   * Typed on the SignUpRepository interface, so the graph decides which implementation is
   * supplied.
   */
  private final Provider<SignUpRepository> signUpRepositoryProvider;

  private final Provider<SignUpMapper> signUpMapperProvider;

  public SignUpUseCase_Factory(Provider<SignUpRepository> signUpRepositoryProvider,
      Provider<SignUpMapper> signUpMapperProvider) {
    this.signUpRepositoryProvider = signUpRepositoryProvider;
    this.signUpMapperProvider = signUpMapperProvider;
  }

  @Override
  public SignUpUseCase get() {
    // Repository first, then mapper, matching the SignUpUseCase constructor parameters.
    return newInstance(signUpRepositoryProvider.get(), signUpMapperProvider.get());
  }

  public static SignUpUseCase_Factory create(Provider<SignUpRepository> signUpRepositoryProvider,
      Provider<SignUpMapper> signUpMapperProvider) {
    return new SignUpUseCase_Factory(signUpRepositoryProvider, signUpMapperProvider);
  }

  public static SignUpUseCase newInstance(SignUpRepository signUpRepository, SignUpMapper signUpMapper) {
    // Passes arguments straight through with no null checks.
    return new SignUpUseCase(signUpRepository, signUpMapper);
  }
}
