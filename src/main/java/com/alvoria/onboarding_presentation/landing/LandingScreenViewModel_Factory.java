/*
 * Builds LandingScreenViewModel objects for Dagger from providers of LandingUseCases and
 * LogoutHandler. Every get() call resolves both providers and constructs a new view model through
 * newInstance. create() wraps the providers in a new factory, while newInstance accepts
 * dependencies that are already resolved.
 */
package com.alvoria.onboarding_presentation.landing;

import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.onboarding_domain.use_case.landing.LandingUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingScreenViewModel_Factory implements Factory<LandingScreenViewModel> {
  private final Provider<LandingUseCases> useCasesProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  public LandingScreenViewModel_Factory(Provider<LandingUseCases> useCasesProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  @Override
  public LandingScreenViewModel get() {
    // Use cases go first and the logout handler second, matching the view model constructor.
    // Whether the handler object is shared depends on its provider's binding scope.
    return newInstance(useCasesProvider.get(), logoutHandlerProvider.get());
  }

  public static LandingScreenViewModel_Factory create(Provider<LandingUseCases> useCasesProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    return new LandingScreenViewModel_Factory(useCasesProvider, logoutHandlerProvider);
  }

  public static LandingScreenViewModel newInstance(LandingUseCases useCases,
      LogoutHandler logoutHandler) {
    return new LandingScreenViewModel(useCases, logoutHandler);
  }
}
