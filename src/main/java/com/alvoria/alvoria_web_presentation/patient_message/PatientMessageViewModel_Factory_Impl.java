/*
 * Implements PatientMessageViewModel.Factory by handing create() to the delegate's get(). Each
 * static method wraps one new adapter in an InstanceFactory, so the returned provider always gives
 * back that same adapter. The two methods differ only in the Provider type they declare.
 */
package com.alvoria.alvoria_web_presentation.patient_message;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Lets callers build a PatientMessageViewModel through the Factory; the delegate supplies every
 * constructor argument, so the String argument is not used.
 */
public final class PatientMessageViewModel_Factory_Impl implements PatientMessageViewModel.Factory {
  private final PatientMessageViewModel_Factory delegateFactory;

  /**
   * Package-private, so instances come only from the static methods, each holding the delegate it
   * is given.
   */
  PatientMessageViewModel_Factory_Impl(PatientMessageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PatientMessageViewModel create(String param) {
    return delegateFactory.get();
  }

  public static Provider<PatientMessageViewModel.Factory> create(
      PatientMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PatientMessageViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PatientMessageViewModel.Factory> createFactoryProvider(
      PatientMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PatientMessageViewModel_Factory_Impl(delegateFactory));
  }
}
