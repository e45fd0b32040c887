/*
 * Builds HospitalAccessRequestedViewModel instances from two injected dependencies plus a Hospital
 * chosen by the caller at creation time. The constructor only stores the providers; nothing is
 * resolved until get runs, which pulls one value from each provider and forwards them with the
 * hospital to newInstance.
 */
package com.alvoria.hospital_switch_presentation.access_requested;

import com.alvoria.hospital_switch_domain.use_case.HospitalAccessUseCases;
import com.alvoria.user_domain.model.hospital.Hospital;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class HospitalAccessRequestedViewModel_Factory {
  private final Provider<HospitalAccessUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public HospitalAccessRequestedViewModel_Factory(
      Provider<HospitalAccessUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The hospital argument is not checked here, so a null reaches the view model constructor
   * unchanged.
   */
  public HospitalAccessRequestedViewModel get(Hospital hospital) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), hospital);
  }

  public static HospitalAccessRequestedViewModel_Factory create(
      Provider<HospitalAccessUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new HospitalAccessRequestedViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  /**
   * Static so callers holding already resolved dependencies can build a view model without a
   * factory instance.
   */
  public static HospitalAccessRequestedViewModel newInstance(HospitalAccessUseCases useCases,
      LoggedInUserRepository userRepository, Hospital hospital) {
    return new HospitalAccessRequestedViewModel(useCases, userRepository, hospital);
  }
}
