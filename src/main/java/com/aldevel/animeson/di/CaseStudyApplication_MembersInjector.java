/*
 * Fills the workerFactory field of CaseStudyApplication with a HiltWorkerFactory. injectMembers
 * fetches a factory from the provider on each call and passes it to the static
 * injectWorkerFactory. That method assigns the field directly, so the field must stay visible to
 * this package.
 */
package com.aldevel.animeson.di;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseStudyApplication_MembersInjector implements MembersInjector<CaseStudyApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public CaseStudyApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<CaseStudyApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new CaseStudyApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(CaseStudyApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(CaseStudyApplication instance,
      HiltWorkerFactory workerFactory) {
    // A plain field write: the value supplied, including null, replaces whatever was there.
    instance.workerFactory = workerFactory;
  }
}
