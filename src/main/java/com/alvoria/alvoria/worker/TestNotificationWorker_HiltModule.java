/*
 * Adds the TestNotificationWorker assisted factory to a map keyed by the string in @StringKey.
 * That string must stay identical to the worker's fully qualified class name for lookup by name to
 * find the factory.
 */
package com.alvoria.alvoria.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TestNotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.alvoria.alvoria.worker.TestNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      TestNotificationWorker_AssistedFactory factory);
}
