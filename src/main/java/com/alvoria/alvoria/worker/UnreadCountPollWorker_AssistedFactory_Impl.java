/*
 * Implements the UnreadCountPollWorker assisted factory by forwarding the Context and
 * WorkerParameters to UnreadCountPollWorker_Factory, which adds the injected repositories. Both
 * static methods wrap one new adapter in an InstanceFactory that returns it from every get(). They
 * differ only in the provider type they return.
 */
package com.alvoria.alvoria.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnreadCountPollWorker_AssistedFactory_Impl implements UnreadCountPollWorker_AssistedFactory {
  private final UnreadCountPollWorker_Factory delegateFactory;

  UnreadCountPollWorker_AssistedFactory_Impl(UnreadCountPollWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnreadCountPollWorker create(Context arg0, WorkerParameters arg1) {
    // arg0 is the context and arg1 the worker parameters, passed in the order the delegate's get
    // expects.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<UnreadCountPollWorker_AssistedFactory> create(
      UnreadCountPollWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UnreadCountPollWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UnreadCountPollWorker_AssistedFactory> createFactoryProvider(
      UnreadCountPollWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UnreadCountPollWorker_AssistedFactory_Impl(delegateFactory));
  }
}
