/*
 * Builds HospitalAccessGrantedViewModel instances that need a Hospital supplied at call time
 * alongside two injected dependencies. The two Provider fields are only stored by the constructor
 * and are resolved on each get call, and the caller's hospital is passed straight through to the
 * view model constructor via newInstance.
 */
package com.alvoria.hospital_switch_presentation.access_granted;

import com.alvoria.hospital_switch_domain.use_case.HospitalAccessUseCases;
import com.alvoria.user_domain.model.hospital.Hospital;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class HospitalAccessGrantedViewModel_Factory {
  private final Provider<HospitalAccessUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public HospitalAccessGrantedViewModel_Factory(Provider<HospitalAccessUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call asks both providers for a value, so whether the use cases and repository are shared
   * or new depends on how those providers are bound; the argument order matches the view model
   * constructor.
   */
  public HospitalAccessGrantedViewModel get(Hospital hospital) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), hospital);
  }

  public static HospitalAccessGrantedViewModel_Factory create(
      Provider<HospitalAccessUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new HospitalAccessGrantedViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static HospitalAccessGrantedViewModel newInstance(HospitalAccessUseCases useCases,
      LoggedInUserRepository userRepository, Hospital hospital) {
    return new HospitalAccessGrantedViewModel(useCases, userRepository, hospital);
  }
}
