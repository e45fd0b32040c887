/*
 * Builds SecuritySetupSplashViewModel instances for Dagger. It stores a Provider of
 * SecuritySetupSplashUseCases, and each get() call pulls a value from it and hands that value to
 * the static newInstance wrapper.
 */
package com.alvoria.alvoria_onboarding_presentation.security;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.SecuritySetupSplashUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuritySetupSplashViewModel_Factory implements Factory<SecuritySetupSplashViewModel> {
  private final Provider<SecuritySetupSplashUseCases> useCasesProvider;

  public SecuritySetupSplashViewModel_Factory(
      Provider<SecuritySetupSplashUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public SecuritySetupSplashViewModel get() {
    // A use-cases value is requested on every call, so whether separate ViewModels share one
    // depends on how that Provider is scoped.
    return newInstance(useCasesProvider.get());
  }

  public static SecuritySetupSplashViewModel_Factory create(
      Provider<SecuritySetupSplashUseCases> useCasesProvider) {
    return new SecuritySetupSplashViewModel_Factory(useCasesProvider);
  }

  public static SecuritySetupSplashViewModel newInstance(SecuritySetupSplashUseCases useCases) {
    return new SecuritySetupSplashViewModel(useCases);
  }
}
