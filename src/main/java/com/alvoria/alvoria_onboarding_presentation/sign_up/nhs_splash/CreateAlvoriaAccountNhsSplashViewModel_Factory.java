/*
 * Builds CreateAlvoriaAccountNhsSplashViewModel for Dagger. The constructor only stores two
 * providers. get() pulls a value from each at call time and hands both to newInstance, which calls
 * the view model constructor. Nothing is cached here, so each get() yields a new view model.
 * Whether the use cases and repository are shared between view models depends on the providers
 * passed to create.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.nhs_splash;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.CreateAlvoriaAccountNhsSplashUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAlvoriaAccountNhsSplashViewModel_Factory implements Factory<CreateAlvoriaAccountNhsSplashViewModel> {
  private final Provider<CreateAlvoriaAccountNhsSplashUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public CreateAlvoriaAccountNhsSplashViewModel_Factory(
      Provider<CreateAlvoriaAccountNhsSplashUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public CreateAlvoriaAccountNhsSplashViewModel get() {
    // The providers are read only here, at request time, so building the factory does not require
    // the use cases or repository to exist yet.
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static CreateAlvoriaAccountNhsSplashViewModel_Factory create(
      Provider<CreateAlvoriaAccountNhsSplashUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new CreateAlvoriaAccountNhsSplashViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider);
  }

  public static CreateAlvoriaAccountNhsSplashViewModel newInstance(
      CreateAlvoriaAccountNhsSplashUseCases useCases,
      LoggedInUserRepository loggedInUserRepository) {
    return new CreateAlvoriaAccountNhsSplashViewModel(useCases, loggedInUserRepository);
  }
}
