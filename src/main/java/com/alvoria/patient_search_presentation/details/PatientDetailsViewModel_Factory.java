/*
 * Builds PatientDetailsViewModel instances that need both injected dependencies and two values
 * supplied at call time. The three providers are held from construction; each get call pulls one
 * object from every provider and passes them, with the GP contact and selected patient, to
 * newInstance, the only place here that calls the view model constructor.
 */
package com.alvoria.patient_search_presentation.details;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.gp_domain.model.GPContact;
import com.alvoria.patient_domain.model.Patient;
import com.alvoria.patient_search_domain.use_case.PatientDetailsUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class PatientDetailsViewModel_Factory {
  private final Provider<PatientDetailsUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> switchUserProvider;

  private final Provider<UserRepository> alvoriaUserProvider;

  public PatientDetailsViewModel_Factory(Provider<PatientDetailsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> switchUserProvider,
      Provider<UserRepository> alvoriaUserProvider) {
    this.useCasesProvider = useCasesProvider;
    this.switchUserProvider = switchUserProvider;
    this.alvoriaUserProvider = alvoriaUserProvider;
  }

  /**
   * The caller supplies gpContact and selectedPatient on each call, and the providers are asked
   * again every time, so separate calls may receive distinct or shared dependencies depending on
   * how those providers are bound.
   */
  public PatientDetailsViewModel get(GPContact gpContact, Patient selectedPatient) {
    return newInstance(useCasesProvider.get(), switchUserProvider.get(), alvoriaUserProvider.get(), gpContact, selectedPatient);
  }

  public static PatientDetailsViewModel_Factory create(
      Provider<PatientDetailsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> switchUserProvider,
      Provider<UserRepository> alvoriaUserProvider) {
    return new PatientDetailsViewModel_Factory(useCasesProvider, switchUserProvider, alvoriaUserProvider);
  }

  public static PatientDetailsViewModel newInstance(PatientDetailsUseCases useCases,
      LoggedInUserRepository switchUser, UserRepository alvoriaUser, GPContact gpContact,
      Patient selectedPatient) {
    return new PatientDetailsViewModel(useCases, switchUser, alvoriaUser, gpContact, selectedPatient);
  }
}
