/*
 * Builds CountrySelectViewModel objects for Dagger from two injected providers, one for
 * SitesUseCases and one for SystemPreferences. get() pulls a value from each provider on every
 * call and hands both to newInstance, so each call yields a new view model. create() stores the
 * providers in a new factory, and newInstance serves callers that already hold resolved
 * dependencies.
 */
package com.alvoria.onboarding_presentation.country_select;

import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.onboarding_domain.use_case.site.SitesUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySelectViewModel_Factory implements Factory<CountrySelectViewModel> {
  private final Provider<SitesUseCases> onboardingUseCasesProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  public CountrySelectViewModel_Factory(
      Provider<SitesUseCases> onboardingUseCasesProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public CountrySelectViewModel get() {
    // Arguments go in constructor order: the site use cases first, then the system preferences.
    return newInstance(onboardingUseCasesProvider.get(), systemPreferencesProvider.get());
  }

  public static CountrySelectViewModel_Factory create(
      Provider<SitesUseCases> onboardingUseCasesProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    return new CountrySelectViewModel_Factory(onboardingUseCasesProvider, systemPreferencesProvider);
  }

  public static CountrySelectViewModel newInstance(SitesUseCases onboardingUseCases,
      SystemPreferences systemPreferences) {
    return new CountrySelectViewModel(onboardingUseCases, systemPreferences);
  }
}
