/*
 * Implements the UnreadCountStarterWorker assisted factory by forwarding the Context and
 * WorkerParameters to UnreadCountStarterWorker_Factory, which adds the three injected
 * repositories. Both static methods wrap one new adapter in an InstanceFactory that returns it
 * from every get(). They differ only in the provider type they return.
 */
package com.alvoria.alvoria.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnreadCountStarterWorker_AssistedFactory_Impl implements UnreadCountStarterWorker_AssistedFactory {
  private final UnreadCountStarterWorker_Factory delegateFactory;

  UnreadCountStarterWorker_AssistedFactory_Impl(UnreadCountStarterWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnreadCountStarterWorker create(Context arg0, WorkerParameters arg1) {
    // arg0 is the context and arg1 the worker parameters, passed in the order the delegate's get
    // expects.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<UnreadCountStarterWorker_AssistedFactory> create(
      UnreadCountStarterWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UnreadCountStarterWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UnreadCountStarterWorker_AssistedFactory> createFactoryProvider(
      UnreadCountStarterWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UnreadCountStarterWorker_AssistedFactory_Impl(delegateFactory));
  }
}
