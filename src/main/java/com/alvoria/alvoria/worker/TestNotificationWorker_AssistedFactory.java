/*
 * Declares an assisted factory that builds TestNotificationWorker from a Context and
 * WorkerParameters supplied when the worker is created.
 */
package com.alvoria.alvoria.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TestNotificationWorker_AssistedFactory extends WorkerAssistedFactory<TestNotificationWorker> {
}
