/*
 * Implements the assisted factory by handing each create call to ClinicianMessagingWorker_Factory,
 * which supplies the four injected dependencies. Both static methods wrap a single new instance in
 * an InstanceFactory, so repeated lookups return the same factory object, typed either as
 * javax.inject.Provider or as dagger.internal.Provider.
 */
package com.alvoria.clinician_messaging_data.util;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClinicianMessagingWorker_AssistedFactory_Impl implements ClinicianMessagingWorker_AssistedFactory {
  private final ClinicianMessagingWorker_Factory delegateFactory;

  ClinicianMessagingWorker_AssistedFactory_Impl(ClinicianMessagingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClinicianMessagingWorker create(Context appContext, WorkerParameters workerParams) {
    // Only the two run-time arguments come from the caller; everything else is resolved inside the
    // delegate.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<ClinicianMessagingWorker_AssistedFactory> create(
      ClinicianMessagingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ClinicianMessagingWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ClinicianMessagingWorker_AssistedFactory> createFactoryProvider(
      ClinicianMessagingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ClinicianMessagingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
