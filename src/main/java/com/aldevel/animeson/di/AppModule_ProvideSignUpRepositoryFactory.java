/*
 * Supplies a SignUpRepository binding by pulling a SignUpRepositoryImpl from its provider and
 * passing it to AppModule's provideSignUpRepository. create wraps a provider in a new factory,
 * while the static provideSignUpRepository applies the module method directly to a given
 * implementation.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.auth.signup.SignUpRepository;
import com.aldevel.animeson.screens.auth.signup.SignUpRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSignUpRepositoryFactory implements Factory<SignUpRepository> {
  private final Provider<SignUpRepositoryImpl> signUpRepositoryProvider;

  public AppModule_ProvideSignUpRepositoryFactory(
      Provider<SignUpRepositoryImpl> signUpRepositoryProvider) {
    this.signUpRepositoryProvider = signUpRepositoryProvider;
  }

  @Override
  public SignUpRepository get() {
    // Each call fetches from the provider afresh; any sharing of instances is decided by the
    // provider.
    return provideSignUpRepository(signUpRepositoryProvider.get());
  }

  public static AppModule_ProvideSignUpRepositoryFactory create(
      Provider<SignUpRepositoryImpl> signUpRepositoryProvider) {
    return new AppModule_ProvideSignUpRepositoryFactory(signUpRepositoryProvider);
  }

  public static SignUpRepository provideSignUpRepository(SignUpRepositoryImpl signUpRepository) {
    // A null return from the module method is rejected by checkNotNullFromProvides with an
    // exception at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSignUpRepository(signUpRepository));
  }
}
