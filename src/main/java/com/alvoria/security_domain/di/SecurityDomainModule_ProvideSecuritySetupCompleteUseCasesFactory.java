/*
 * Supplies SecuritySetupCompleteUseCases to Dagger from a SecurityPinRepository and a
 * UserRepository. create only wraps the two providers. Each get resolves both afresh, repository
 * first, and passes them to the static provideSecuritySetupCompleteUseCases, which calls
 * SecurityDomainModule's INSTANCE and checks the result.
 */
package com.alvoria.security_domain.di;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.security_domain.use_case.SecuritySetupCompleteUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDomainModule_ProvideSecuritySetupCompleteUseCasesFactory implements Factory<SecuritySetupCompleteUseCases> {
  private final Provider<SecurityPinRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SecurityDomainModule_ProvideSecuritySetupCompleteUseCasesFactory(
      Provider<SecurityPinRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SecuritySetupCompleteUseCases get() {
    return provideSecuritySetupCompleteUseCases(repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SecurityDomainModule_ProvideSecuritySetupCompleteUseCasesFactory create(
      Provider<SecurityPinRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SecurityDomainModule_ProvideSecuritySetupCompleteUseCasesFactory(repositoryProvider, userRepositoryProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand; get passes through it as
   * well.
   */
  public static SecuritySetupCompleteUseCases provideSecuritySetupCompleteUseCases(
      SecurityPinRepository repository, UserRepository userRepository) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injected downstream.
    return Preconditions.checkNotNullFromProvides(SecurityDomainModule.INSTANCE.provideSecuritySetupCompleteUseCases(repository, userRepository));
  }
}
