/*
 * Creates WelcomeScreenViewModel from two providers, one for walkthrough use cases and one for
 * system preferences. It resolves both on each get and passes them, in that order, to the
 * constructor through newInstance.
 */
package com.alvoria.onboarding_presentation.walkthrough;

import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.onboarding_domain.use_case.walkthrough.WalkthroughUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeScreenViewModel_Factory implements Factory<WelcomeScreenViewModel> {
  private final Provider<WalkthroughUseCases> useCasesProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  public WelcomeScreenViewModel_Factory(Provider<WalkthroughUseCases> useCasesProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public WelcomeScreenViewModel get() {
    // Each call builds a new view model. The providers' own scopes decide whether the use cases
    // and preferences inside it are shared with earlier view models.
    return newInstance(useCasesProvider.get(), systemPreferencesProvider.get());
  }

  public static WelcomeScreenViewModel_Factory create(Provider<WalkthroughUseCases> useCasesProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    return new WelcomeScreenViewModel_Factory(useCasesProvider, systemPreferencesProvider);
  }

  public static WelcomeScreenViewModel newInstance(WalkthroughUseCases useCases,
      SystemPreferences systemPreferences) {
    return new WelcomeScreenViewModel(useCases, systemPreferences);
  }
}
