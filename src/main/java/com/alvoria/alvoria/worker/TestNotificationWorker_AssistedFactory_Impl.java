/*
 * Implements the TestNotificationWorker assisted factory by forwarding the Context and
 * WorkerParameters to TestNotificationWorker_Factory, which adds the injected repositories. Both
 * static methods wrap one new adapter in an InstanceFactory that returns it from every get(). They
 * differ only in the provider type they return.
 */
package com.alvoria.alvoria.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TestNotificationWorker_AssistedFactory_Impl implements TestNotificationWorker_AssistedFactory {
  private final TestNotificationWorker_Factory delegateFactory;

  TestNotificationWorker_AssistedFactory_Impl(TestNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TestNotificationWorker create(Context arg0, WorkerParameters arg1) {
    // arg0 is the context and arg1 the worker parameters, passed in the order the delegate's get
    // expects.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<TestNotificationWorker_AssistedFactory> create(
      TestNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TestNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TestNotificationWorker_AssistedFactory> createFactoryProvider(
      TestNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TestNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
