/*
 * Builds PatientSearchViewModel instances from two injected dependencies plus a GP contact chosen
 * at call time. The factory holds the use-case and user-repository providers; get draws one object
 * from each and forwards them with the contact to newInstance, the single point here that calls
 * the view model constructor.
 */
package com.alvoria.patient_search_presentation.search;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.gp_domain.model.GPContact;
import com.alvoria.patient_search_domain.use_case.PatientSearchUseCases;

import javax.inject.Provider;

public final class PatientSearchViewModel_Factory {
  private final Provider<PatientSearchUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PatientSearchViewModel_Factory(Provider<PatientSearchUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Both providers are asked again on each call, so the dependencies passed along are whatever
   * those bindings yield at that moment.
   */
  public PatientSearchViewModel get(GPContact gpContact) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), gpContact);
  }

  public static PatientSearchViewModel_Factory create(
      Provider<PatientSearchUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PatientSearchViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static PatientSearchViewModel newInstance(PatientSearchUseCases useCases,
      UserRepository userRepository, GPContact gpContact) {
    return new PatientSearchViewModel(useCases, userRepository, gpContact);
  }
}
