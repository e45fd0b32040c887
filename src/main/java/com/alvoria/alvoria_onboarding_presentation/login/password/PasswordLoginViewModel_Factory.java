/*
 * Builds PasswordLoginViewModel objects that need injected services plus two values known only at
 * call time. The constructor keeps providers for use cases, the logged-in user repository, the
 * logout handler and user preferences. get takes a fresh result from each provider, adds the
 * caller's expected feature and organisation id, and hands all six to newInstance. It does not
 * implement Factory, because get needs arguments; PasswordLoginViewModel_Factory_Impl wraps it to
 * serve PasswordLoginViewModel.Factory.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password;

import com.alvoria.alvoria_onboarding_domain.use_case.login.password.PasswordLoginUseCases;
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class PasswordLoginViewModel_Factory {
  private final Provider<PasswordLoginUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public PasswordLoginViewModel_Factory(Provider<PasswordLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * All four providers are queried on every call. expectedFeature and organisationId are passed
   * through as given, with no checks at this level.
   */
  public PasswordLoginViewModel get(AlvoriaFeature expectedFeature, String organisationId) {
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get(), logoutHandlerProvider.get(), userPreferencesProvider.get(), expectedFeature, organisationId);
  }

  public static PasswordLoginViewModel_Factory create(
      Provider<PasswordLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new PasswordLoginViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider, logoutHandlerProvider, userPreferencesProvider);
  }

  /**
   * The argument order must match the PasswordLoginViewModel constructor: the four services first,
   * then expectedFeature and organisationId.
   */
  public static PasswordLoginViewModel newInstance(PasswordLoginUseCases useCases,
      LoggedInUserRepository loggedInUserRepository, LogoutHandler logoutHandler,
      UserPreferences userPreferences, AlvoriaFeature expectedFeature, String organisationId) {
    return new PasswordLoginViewModel(useCases, loggedInUserRepository, logoutHandler, userPreferences, expectedFeature, organisationId);
  }
}
