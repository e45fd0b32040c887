/*
 * Builds HospitalLockedViewModel instances by pairing use cases taken from the injected provider
 * with a Hospital that the caller supplies at creation time. HospitalLockedViewModel_Factory_Impl
 * routes its calls here.
 */
package com.alvoria.hospital_switch_presentation.request_access;

import com.alvoria.hospital_switch_domain.use_case.HospitalAccessUseCases;
import com.alvoria.user_domain.model.hospital.Hospital;

import javax.inject.Provider;

public final class HospitalLockedViewModel_Factory {
  private final Provider<HospitalAccessUseCases> useCasesProvider;

  public HospitalLockedViewModel_Factory(Provider<HospitalAccessUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * The provider is queried on every call, and the hospital is passed through without any check.
   */
  public HospitalLockedViewModel get(Hospital hospital) {
    return newInstance(useCasesProvider.get(), hospital);
  }

  public static HospitalLockedViewModel_Factory create(
      Provider<HospitalAccessUseCases> useCasesProvider) {
    return new HospitalLockedViewModel_Factory(useCasesProvider);
  }

  public static HospitalLockedViewModel newInstance(HospitalAccessUseCases useCases,
      Hospital hospital) {
    return new HospitalLockedViewModel(useCases, hospital);
  }
}
