/*
 * Declares the Dagger assisted factory that creates ClinicianMessagingWorker from the context and
 * worker parameters that WorkManager supplies.
 */
package com.alvoria.clinician_messaging_data.util;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ClinicianMessagingWorker_AssistedFactory extends WorkerAssistedFactory<ClinicianMessagingWorker> {
}
