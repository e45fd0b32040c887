/*
 * Adds the ClinicianMessagingWorker assisted factory to the multibound map of worker factories
 * under the worker's fully qualified class name; a lookup finds it only by that exact key string.
 */
package com.alvoria.clinician_messaging_data.util;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ClinicianMessagingWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.alvoria.clinician_messaging_data.util.ClinicianMessagingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ClinicianMessagingWorker_AssistedFactory factory);
}
