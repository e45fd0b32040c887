/*
 * Marks a Dagger assisted factory that builds PECRAgreementWorker from the context and worker
 * parameters that WorkManager supplies at run time.
 */
package com.alvoria.analytics_data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PECRAgreementWorker_AssistedFactory extends WorkerAssistedFactory<PECRAgreementWorker> {
}
