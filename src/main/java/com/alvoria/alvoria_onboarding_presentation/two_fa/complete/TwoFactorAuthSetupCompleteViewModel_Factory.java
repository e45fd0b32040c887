/*
 * Builds TwoFactorAuthSetupCompleteViewModel instances for Dagger. The factory holds a provider of
 * TwoFactorAuthSetupUseCases, and each get call takes a value from that provider and passes it to
 * newInstance, which runs the constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.complete;

import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSetupUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorAuthSetupCompleteViewModel_Factory implements Factory<TwoFactorAuthSetupCompleteViewModel> {
  /**
   * Queried on every get call, so whether instances share one use-case object depends on how the
   * provider is bound.
   */
  private final Provider<TwoFactorAuthSetupUseCases> useCasesProvider;

  public TwoFactorAuthSetupCompleteViewModel_Factory(
      Provider<TwoFactorAuthSetupUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public TwoFactorAuthSetupCompleteViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static TwoFactorAuthSetupCompleteViewModel_Factory create(
      Provider<TwoFactorAuthSetupUseCases> useCasesProvider) {
    return new TwoFactorAuthSetupCompleteViewModel_Factory(useCasesProvider);
  }

  public static TwoFactorAuthSetupCompleteViewModel newInstance(
      TwoFactorAuthSetupUseCases useCases) {
    return new TwoFactorAuthSetupCompleteViewModel(useCases);
  }
}
