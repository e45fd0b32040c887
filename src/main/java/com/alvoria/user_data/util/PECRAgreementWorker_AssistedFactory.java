/*
 * Factory type through which Hilt's worker support builds a PECRAgreementWorker from a Context and
 * WorkerParameters.
 */
package com.alvoria.user_data.util;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface PECRAgreementWorker_AssistedFactory extends WorkerAssistedFactory<PECRAgreementWorker>
{
}
