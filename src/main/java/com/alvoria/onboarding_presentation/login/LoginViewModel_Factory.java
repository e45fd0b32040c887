/*
 * Builds LoginViewModel objects for Dagger from four providers: login use cases, auth use cases,
 * the logged-in user repository and a logout handler. get() resolves all four on each call and
 * forwards them to newInstance, which calls the constructor, so every get() returns a new view
 * model. create() stores the providers in a new factory.
 */
package com.alvoria.onboarding_presentation.login;

import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.onboarding_domain.use_case.login.LoginUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;
import com.alvoria.user_domain.use_case.AuthUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCases> useCasesProvider;

  private final Provider<AuthUseCases> authUseCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  public LoginViewModel_Factory(Provider<LoginUseCases> useCasesProvider,
      Provider<AuthUseCases> authUseCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  @Override
  public LoginViewModel get() {
    // The four values must stay in constructor order. Swapping the two use-case providers would
    // not compile, because their types differ.
    return newInstance(useCasesProvider.get(), authUseCasesProvider.get(), loggedInUserRepositoryProvider.get(), logoutHandlerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCases> useCasesProvider,
      Provider<AuthUseCases> authUseCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    // Argument order here mirrors the constructor above. Adding a dependency means updating
    // create, the constructor, get and newInstance together.
    return new LoginViewModel_Factory(useCasesProvider, authUseCasesProvider, loggedInUserRepositoryProvider, logoutHandlerProvider);
  }

  public static LoginViewModel newInstance(LoginUseCases useCases, AuthUseCases authUseCases,
      LoggedInUserRepository loggedInUserRepository, LogoutHandler logoutHandler) {
    return new LoginViewModel(useCases, authUseCases, loggedInUserRepository, logoutHandler);
  }
}
