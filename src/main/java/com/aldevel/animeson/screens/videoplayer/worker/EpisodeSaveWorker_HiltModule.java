/*
 * Adds the EpisodeSaveWorker assisted factory to the map of worker factories, keyed by the
 * worker's class name.
 */
package com.aldevel.animeson.screens.videoplayer.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface EpisodeSaveWorker_HiltModule {
  /**
   * The string key must match the worker's full class name, since the map is looked up by that
   * name.
   */
  @Binds
  @IntoMap
  @StringKey("com.aldevel.animeson.screens.videoplayer.worker.EpisodeSaveWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(EpisodeSaveWorker_AssistedFactory factory);
}
