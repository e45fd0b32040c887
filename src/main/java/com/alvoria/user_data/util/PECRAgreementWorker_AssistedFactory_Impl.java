/*
 * Implements the worker factory by forwarding each create call to PECRAgreementWorker_Factory,
 * which adds the repository dependency to the context and parameters given at run time. Both
 * static methods wrap one new instance in an InstanceFactory, so every lookup through the returned
 * provider yields that same factory object.
 */
package com.alvoria.user_data.util;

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
  public PECRAgreementWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<PECRAgreementWorker_AssistedFactory> create(
      PECRAgreementWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PECRAgreementWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed with Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<PECRAgreementWorker_AssistedFactory> createFactoryProvider(
      PECRAgreementWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PECRAgreementWorker_AssistedFactory_Impl(delegateFactory));
  }
}
