/*
 * Supplies SecuritySettingsViewModel to Dagger. get takes a SecuritySettingsUseCases from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.alvoria.settings_presentation.security;

import com.alvoria.settings_domain.use_case.security.SecuritySettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuritySettingsViewModel_Factory implements Factory<SecuritySettingsViewModel> {
  private final Provider<SecuritySettingsUseCases> useCasesProvider;

  public SecuritySettingsViewModel_Factory(
      Provider<SecuritySettingsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * A new view model is built on each call, and nothing is cached here.
   */
  @Override
  public SecuritySettingsViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static SecuritySettingsViewModel_Factory create(
      Provider<SecuritySettingsUseCases> useCasesProvider) {
    return new SecuritySettingsViewModel_Factory(useCasesProvider);
  }

  /**
   * Static, so callers that already hold the use cases can build the view model without a
   * provider.
   */
  public static SecuritySettingsViewModel newInstance(SecuritySettingsUseCases useCases) {
    return new SecuritySettingsViewModel(useCases);
  }
}
