/*
 * Registers the worker's assisted factory in a map keyed by the worker's fully qualified class
 * name, so a lookup by that name finds this factory.
 */
package com.alvoria.user_data.util;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PECRAgreementWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.alvoria.user_data.util.PECRAgreementWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PECRAgreementWorker_AssistedFactory factory);
}
