/*
 * Registers the PECRAgreementWorker assisted factory in the multibound map of worker factories,
 * keyed by the worker's fully qualified class name, so a lookup by that exact string finds it.
 */
package com.alvoria.analytics_data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PECRAgreementWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.alvoria.analytics_data.worker.PECRAgreementWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PECRAgreementWorker_AssistedFactory factory);
}
