/*
 * Builds TwoFactorAuthSetupViewModel instances for Dagger. get takes a TwoFactorAuthSetupUseCases
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup;

import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSetupUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorAuthSetupViewModel_Factory implements Factory<TwoFactorAuthSetupViewModel> {
  private final Provider<TwoFactorAuthSetupUseCases> useCasesProvider;

  public TwoFactorAuthSetupViewModel_Factory(
      Provider<TwoFactorAuthSetupUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public TwoFactorAuthSetupViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; the view model is made later, when get is
   * called.
   */
  public static TwoFactorAuthSetupViewModel_Factory create(
      Provider<TwoFactorAuthSetupUseCases> useCasesProvider) {
    return new TwoFactorAuthSetupViewModel_Factory(useCasesProvider);
  }

  public static TwoFactorAuthSetupViewModel newInstance(TwoFactorAuthSetupUseCases useCases) {
    return new TwoFactorAuthSetupViewModel(useCases);
  }
}
