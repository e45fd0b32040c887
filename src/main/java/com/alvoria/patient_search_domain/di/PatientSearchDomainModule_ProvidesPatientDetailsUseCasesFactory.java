/*
 * Supplies PatientDetailsUseCases by resolving four repositories, for GP contacts, configuration,
 * the logged-in user and users, and passing them to PatientSearchDomainModule.INSTANCE. get pulls
 * one value from every provider on each call. The static providesPatientDetailsUseCases lets code
 * that already holds the repositories skip the providers. The factory keeps nothing but the four
 * providers.
 */
package com.alvoria.patient_search_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.gp_domain.repository.GPContactRepository;
import com.alvoria.patient_search_domain.use_case.PatientDetailsUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatientSearchDomainModule_ProvidesPatientDetailsUseCasesFactory implements Factory<PatientDetailsUseCases> {
  private final Provider<GPContactRepository> gpRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Yields the LoggedInUserRepository, which is passed third to the module method.
   */
  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  /**
   * Yields the UserRepository from the alvoria_user_domain package, which is passed fourth.
   */
  private final Provider<UserRepository> alvoriaUserRepositoryProvider;

  public PatientSearchDomainModule_ProvidesPatientDetailsUseCasesFactory(
      Provider<GPContactRepository> gpRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider) {
    this.gpRepositoryProvider = gpRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
    this.alvoriaUserRepositoryProvider = alvoriaUserRepositoryProvider;
  }

  @Override
  public PatientDetailsUseCases get() {
    // All four providers are resolved before the module is called, so a failure in any one of them
    // stops the build before any use cases are made.
    return providesPatientDetailsUseCases(gpRepositoryProvider.get(), configRepositoryProvider.get(), switchUserRepositoryProvider.get(), alvoriaUserRepositoryProvider.get());
  }

  public static PatientSearchDomainModule_ProvidesPatientDetailsUseCasesFactory create(
      Provider<GPContactRepository> gpRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider) {
    return new PatientSearchDomainModule_ProvidesPatientDetailsUseCasesFactory(gpRepositoryProvider, configRepositoryProvider, switchUserRepositoryProvider, alvoriaUserRepositoryProvider);
  }

  public static PatientDetailsUseCases providesPatientDetailsUseCases(
      GPContactRepository gpRepository, ConfigRepository configRepository,
      LoggedInUserRepository switchUserRepository, UserRepository alvoriaUserRepository) {
    // Throws a NullPointerException when the module returns null, instead of passing the null on
    // to the caller.
    return Preconditions.checkNotNullFromProvides(PatientSearchDomainModule.INSTANCE.providesPatientDetailsUseCases(gpRepository, configRepository, switchUserRepository, alvoriaUserRepository));
  }
}
