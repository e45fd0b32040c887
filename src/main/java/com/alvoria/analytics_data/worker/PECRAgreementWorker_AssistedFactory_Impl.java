/*
 * Implements the assisted factory by forwarding each create call to PECRAgreementWorker_Factory,
 * which adds the injected repository. The two static methods each wrap one new instance in an
 * InstanceFactory, so every lookup returns that same factory object: one method types it as
 * javax.inject.Provider and the other as dagger.internal.Provider.
 */
package com.alvoria.analytics_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PECRAgreementWorker_AssistedFactory_Impl implements PECRAgreementWorker_AssistedFactory {
  private final PECRAgreementWorker_Factory delegateFactory;

  PECRAgreementWorker_AssistedFactory_Impl(PECRAgreementWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PECRAgreementWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and parameters pass through unchanged; only the repository comes from injection.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<PECRAgreementWorker_AssistedFactory> create(
      PECRAgreementWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PECRAgreementWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PECRAgreementWorker_AssistedFactory> createFactoryProvider(
      PECRAgreementWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PECRAgreementWorker_AssistedFactory_Impl(delegateFactory));
  }
}
