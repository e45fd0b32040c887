/*
 * Builds UnknownAlvoriaAccountStatusViewModel from three providers plus a caller-supplied
 * AlvoriaFeature. create() and the constructor only store the providers. get(feature) resolves
 * each provider at that moment and passes the results, with the feature, to newInstance.
 * newInstance calls the four-argument constructor.
 * UnknownAlvoriaAccountStatusViewModel_Factory_Impl reaches this class through get(feature).
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.UnknownAccountStatusUseCases;
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

/**
 * This is not a Dagger Factory because the AlvoriaFeature comes from the caller at creation time.
 * The other three dependencies still come from providers.
 */
public final class UnknownAlvoriaAccountStatusViewModel_Factory {
  private final Provider<UnknownAccountStatusUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  public UnknownAlvoriaAccountStatusViewModel_Factory(
      Provider<UnknownAccountStatusUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  /**
   * Each call resolves the providers again, so two calls with the same feature still produce two
   * separate view models. The feature is passed through without any check, so a null reaches the
   * constructor as it is.
   */
  public UnknownAlvoriaAccountStatusViewModel get(AlvoriaFeature param) {
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get(), logoutHandlerProvider.get(), param);
  }

  public static UnknownAlvoriaAccountStatusViewModel_Factory create(
      Provider<UnknownAccountStatusUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    return new UnknownAlvoriaAccountStatusViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider, logoutHandlerProvider);
  }

  /**
   * The argument order here must match the constructor's parameters: use cases, repository, logout
   * handler, then feature. get() relies on that order and passes the feature last.
   */
  public static UnknownAlvoriaAccountStatusViewModel newInstance(
      UnknownAccountStatusUseCases useCases, LoggedInUserRepository loggedInUserRepository,
      LogoutHandler logoutHandler, AlvoriaFeature feature) {
    return new UnknownAlvoriaAccountStatusViewModel(useCases, loggedInUserRepository, logoutHandler, feature);
  }
}
