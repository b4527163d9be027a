/*
 * Puts the worker's assisted factory in front of EpisodeSaveWorker_Factory, forwarding each create
 * call with the runtime Context and WorkerParameters. The static create wraps one instance in a
 * provider that always returns that same object.
 */
package com.aldevel.animeson.screens.videoplayer.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EpisodeSaveWorker_AssistedFactory_Impl implements EpisodeSaveWorker_AssistedFactory {
  private final EpisodeSaveWorker_Factory delegateFactory;

  EpisodeSaveWorker_AssistedFactory_Impl(EpisodeSaveWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EpisodeSaveWorker create(Context context, WorkerParameters parameters) {
    // The context and parameters come from the caller; the use cases come from the delegate's own
    // providers.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<EpisodeSaveWorker_AssistedFactory> create(
      EpisodeSaveWorker_Factory delegateFactory) {
    return InstanceFactory.create(new EpisodeSaveWorker_AssistedFactory_Impl(delegateFactory));
  }
}
