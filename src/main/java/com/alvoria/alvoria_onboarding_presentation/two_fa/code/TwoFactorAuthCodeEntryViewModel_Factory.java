/*
 * Builds TwoFactorAuthCodeEntryViewModel instances that combine one injected dependency with three
 * values chosen at call time: displayEmail, nhsNumber and returningToSignUp. Only the use cases
 * come from a Provider. The other arguments pass unchanged through get() to newInstance and on to
 * the ViewModel constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code;

import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthCodeEntryUseCases;

import javax.inject.Provider;

/**
 * This factory does not implement Factory, because its get() needs runtime arguments;
 * TwoFactorAuthCodeEntryViewModel_Factory_Impl adapts it to the ViewModel's own Factory interface.
 */
public final class TwoFactorAuthCodeEntryViewModel_Factory {
  private final Provider<TwoFactorAuthCodeEntryUseCases> useCasesProvider;

  public TwoFactorAuthCodeEntryViewModel_Factory(
      Provider<TwoFactorAuthCodeEntryUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public TwoFactorAuthCodeEntryViewModel get(boolean displayEmail, String nhsNumber,
      boolean returningToSignUp) {
    // The use cases are fetched on every call, while the three caller values are forwarded in the
    // same order as the constructor parameters.
    return newInstance(useCasesProvider.get(), displayEmail, nhsNumber, returningToSignUp);
  }

  public static TwoFactorAuthCodeEntryViewModel_Factory create(
      Provider<TwoFactorAuthCodeEntryUseCases> useCasesProvider) {
    return new TwoFactorAuthCodeEntryViewModel_Factory(useCasesProvider);
  }

  public static TwoFactorAuthCodeEntryViewModel newInstance(TwoFactorAuthCodeEntryUseCases useCases,
      boolean displayEmail, String nhsNumber, boolean returningToSignUp) {
    return new TwoFactorAuthCodeEntryViewModel(useCases, displayEmail, nhsNumber, returningToSignUp);
  }
}
