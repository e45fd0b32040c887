/*
 * Adapts PatientDetailsViewModel_Factory to the PatientDetailsViewModel.Factory interface, so
 * callers can create a details view model from a patient and a GP contact. Both static methods
 * wrap one new adapter in an InstanceFactory, which returns that same adapter on every get.
 */
package com.alvoria.patient_search_presentation.details;

import com.alvoria.gp_domain.model.GPContact;
import com.alvoria.patient_domain.model.Patient;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PatientDetailsViewModel_Factory_Impl implements PatientDetailsViewModel.Factory {
  private final PatientDetailsViewModel_Factory delegateFactory;

  PatientDetailsViewModel_Factory_Impl(PatientDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The interface takes the patient first, but the delegate's get expects the GP contact first, so
   * the two arguments are reordered here before forwarding.
   */
  @Override
  public PatientDetailsViewModel create(Patient selectedPatient, GPContact gpContact) {
    return delegateFactory.get(gpContact, selectedPatient);
  }

  public static Provider<PatientDetailsViewModel.Factory> create(
      PatientDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PatientDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PatientDetailsViewModel.Factory> createFactoryProvider(
      PatientDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PatientDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
