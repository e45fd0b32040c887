/*
 * Builds HospitalSwitchUseCases for Dagger from a hospital repository, the logged-in user
 * repository, a hospital access repository and an event tracker. Four providers are stored at
 * construction. Get resolves them left to right and passes the instances to the static provide
 * method, which calls the HospitalSwitchDomainModule singleton and rejects a null result. The
 * static method can also be called directly with ready instances, bypassing the providers.
 */
package com.alvoria.hospital_switch_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository;
import com.alvoria.hospital_switch_domain.use_case.HospitalSwitchUseCases;
import com.alvoria.user_domain.repository.HospitalRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("cast")
public final class HospitalSwitchDomainModule_ProvideHospitalSwitchUseCasesFactory implements Factory<HospitalSwitchUseCases> {
  private final Provider<HospitalRepository> repositoryProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<HospitalAccessRepository> accessRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public HospitalSwitchDomainModule_ProvideHospitalSwitchUseCasesFactory(
      Provider<HospitalRepository> repositoryProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<HospitalAccessRepository> accessRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Nothing is cached here: every call fetches values from each provider again, so any scoping
   * comes from the providers themselves.
   */
  @Override
  public HospitalSwitchUseCases get() {
    return provideHospitalSwitchUseCases(repositoryProvider.get(), userRepositoryProvider.get(), accessRepositoryProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static builder that takes the providers in the same order as the constructor.
   */
  public static HospitalSwitchDomainModule_ProvideHospitalSwitchUseCasesFactory create(
      Provider<HospitalRepository> repositoryProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<HospitalAccessRepository> accessRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new HospitalSwitchDomainModule_ProvideHospitalSwitchUseCasesFactory(repositoryProvider, userRepositoryProvider, accessRepositoryProvider, eventTrackerProvider);
  }

  public static HospitalSwitchUseCases provideHospitalSwitchUseCases(
      HospitalRepository repository, LoggedInUserRepository userRepository,
      HospitalAccessRepository accessRepository, EventTracker eventTracker) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(HospitalSwitchDomainModule.INSTANCE.provideHospitalSwitchUseCases(repository, userRepository, accessRepository, eventTracker));
  }
}
