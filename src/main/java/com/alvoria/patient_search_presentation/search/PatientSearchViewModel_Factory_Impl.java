/*
 * Exposes PatientSearchViewModel_Factory through the PatientSearchViewModel.Factory interface,
 * which needs only a GP contact. create and createFactoryProvider each build one adapter around
 * the given delegate and wrap it with InstanceFactory, so the returned provider keeps returning
 * that same adapter.
 */
package com.alvoria.patient_search_presentation.search;

import com.alvoria.gp_domain.model.GPContact;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PatientSearchViewModel_Factory_Impl implements PatientSearchViewModel.Factory {
  private final PatientSearchViewModel_Factory delegateFactory;

  PatientSearchViewModel_Factory_Impl(PatientSearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The contact is forwarded unchanged; all dependency lookup happens in the delegate.
   */
  @Override
  public PatientSearchViewModel create(GPContact gpContact) {
    return delegateFactory.get(gpContact);
  }

  public static Provider<PatientSearchViewModel.Factory> create(
      PatientSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PatientSearchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PatientSearchViewModel.Factory> createFactoryProvider(
      PatientSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PatientSearchViewModel_Factory_Impl(delegateFactory));
  }
}
