/*
 * Builds NHSLoginSplashViewModel instances from four injected dependencies plus a feature that the
 * caller chooses. get pulls one value from each provider and forwards them, with the feature last,
 * to newInstance, which calls the constructor in that order. NHSLoginSplashViewModel_Factory_Impl
 * exposes get through the NHSLoginSplashViewModel.Factory interface.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.splash;

import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginSplashUseCases;
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class NHSLoginSplashViewModel_Factory {
  private final Provider<NHSLoginSplashUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores the providers rather than resolved values, so no dependency is created until get runs;
   * none of the providers is checked for null here, so a null one fails only when get dereferences
   * it.
   */
  public NHSLoginSplashViewModel_Factory(Provider<NHSLoginSplashUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Resolves all four providers on every call, so each new view model receives whatever the
   * providers return at that moment, paired with the given feature.
   */
  public NHSLoginSplashViewModel get(AlvoriaFeature feature) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), logoutHandlerProvider.get(), userPreferencesProvider.get(), feature);
  }

  public static NHSLoginSplashViewModel_Factory create(
      Provider<NHSLoginSplashUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new NHSLoginSplashViewModel_Factory(useCasesProvider, userRepositoryProvider, logoutHandlerProvider, userPreferencesProvider);
  }

  /**
   * Takes ready-made dependencies, so a caller can build the view model without any providers; the
   * argument order must match the constructor's parameter list.
   */
  public static NHSLoginSplashViewModel newInstance(NHSLoginSplashUseCases useCases,
      LoggedInUserRepository userRepository, LogoutHandler logoutHandler,
      UserPreferences userPreferences, AlvoriaFeature feature) {
    return new NHSLoginSplashViewModel(useCases, userRepository, logoutHandler, userPreferences, feature);
  }
}
