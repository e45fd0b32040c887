/*
 * Builds PatientMessageViewModel instances for Dagger. Three providers are stored at construction,
 * and each get() call reads one value from each and passes them through newInstance to the
 * constructor. create offers a static way to assemble the factory, and newInstance offers
 * construction without providers.
 */
package com.alvoria.alvoria_web_presentation.patient_message;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUseCases;
import com.alvoria.core_domain.domain.repository.BuildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientMessageViewModel_Factory implements Factory<PatientMessageViewModel> {
  private final Provider<PatientMessageUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public PatientMessageViewModel_Factory(Provider<PatientMessageUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public PatientMessageViewModel get() {
    // The use cases, user repository and build repository are fetched in constructor order on each
    // call, so repeated get() calls produce separate ViewModel objects.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), buildRepositoryProvider.get());
  }

  public static PatientMessageViewModel_Factory create(
      Provider<PatientMessageUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new PatientMessageViewModel_Factory(useCasesProvider, userRepositoryProvider, buildRepositoryProvider);
  }

  /**
   * The argument order must follow the ViewModel constructor. Each type is distinct, so a wrong
   * order is caught at compile time.
   */
  public static PatientMessageViewModel newInstance(PatientMessageUseCases useCases,
      UserRepository userRepository, BuildRepository buildRepository) {
    return new PatientMessageViewModel(useCases, userRepository, buildRepository);
  }
}
