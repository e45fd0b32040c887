/*
 * Builds FavouriteHospitalsViewModel from three injected dependencies: hospital switch use cases,
 * the logged-in user repository and a location provider. The constructor stores only Provider
 * references, so nothing is resolved until get is called; each get resolves all three and passes
 * them in constructor order to newInstance.
 */
package com.alvoria.hospital_switch_presentation.favourite;

import com.alvoria.core_domain.domain.util.LocationProvider;
import com.alvoria.hospital_switch_domain.use_case.HospitalSwitchUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteHospitalsViewModel_Factory implements Factory<FavouriteHospitalsViewModel> {
  private final Provider<HospitalSwitchUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of LocationProvider, so calling get on it yields
   * the LocationProvider handed to the view model.
   */
  private final Provider<LocationProvider> locationProvider;

  public FavouriteHospitalsViewModel_Factory(Provider<HospitalSwitchUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<LocationProvider> locationProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public FavouriteHospitalsViewModel get() {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), locationProvider.get());
  }

  public static FavouriteHospitalsViewModel_Factory create(
      Provider<HospitalSwitchUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<LocationProvider> locationProvider) {
    return new FavouriteHospitalsViewModel_Factory(useCasesProvider, userRepositoryProvider, locationProvider);
  }

  /**
   * Static so a view model can be built from already resolved values without a factory instance.
   */
  public static FavouriteHospitalsViewModel newInstance(HospitalSwitchUseCases useCases,
      LoggedInUserRepository userRepository, LocationProvider locationProvider) {
    return new FavouriteHospitalsViewModel(useCases, userRepository, locationProvider);
  }
}
