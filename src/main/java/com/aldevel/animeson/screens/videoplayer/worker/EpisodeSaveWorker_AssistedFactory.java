/*
 * Dagger builds EpisodeSaveWorker from a Context and WorkerParameters through this factory.
 */
package com.aldevel.animeson.screens.videoplayer.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EpisodeSaveWorker_AssistedFactory extends WorkerAssistedFactory<EpisodeSaveWorker> {
}
