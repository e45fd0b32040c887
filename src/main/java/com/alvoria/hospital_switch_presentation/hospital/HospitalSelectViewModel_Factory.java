/*
 * Builds HospitalSelectViewModel from the logged-in user repository, hospital select use cases and
 * a location provider. Construction only stores the three Provider references; get resolves each
 * and hands them to newInstance, whose parameter order (repository, then use cases, then location)
 * must match the view model constructor.
 */
package com.alvoria.hospital_switch_presentation.hospital;

import com.alvoria.core_domain.domain.util.LocationProvider;
import com.alvoria.hospital_switch_domain.use_case.HospitalSelectUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HospitalSelectViewModel_Factory implements Factory<HospitalSelectViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<HospitalSelectUseCases> useCasesProvider;

  private final Provider<LocationProvider> locationProvider;

  public HospitalSelectViewModel_Factory(Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<HospitalSelectUseCases> useCasesProvider,
      Provider<LocationProvider> locationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public HospitalSelectViewModel get() {
    // Providers are asked for values in argument order, left to right, each time a view model is
    // made, so the binding of each provider decides whether instances are shared.
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get(), locationProvider.get());
  }

  public static HospitalSelectViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<HospitalSelectUseCases> useCasesProvider,
      Provider<LocationProvider> locationProvider) {
    return new HospitalSelectViewModel_Factory(userRepositoryProvider, useCasesProvider, locationProvider);
  }

  public static HospitalSelectViewModel newInstance(LoggedInUserRepository userRepository,
      HospitalSelectUseCases useCases, LocationProvider locationProvider) {
    return new HospitalSelectViewModel(userRepository, useCases, locationProvider);
  }
}
