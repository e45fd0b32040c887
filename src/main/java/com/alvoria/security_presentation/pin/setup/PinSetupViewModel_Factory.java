/*
 * Supplies PinSetupViewModel instances, each built from whatever SetSecurityPinUseCases its
 * provider yields when get is called. create wraps a provider in a new factory, and newInstance is
 * the only place here that calls the view model constructor.
 */
package com.alvoria.security_presentation.pin.setup;

import com.alvoria.security_domain.use_case.SetSecurityPinUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinSetupViewModel_Factory implements Factory<PinSetupViewModel> {
  private final Provider<SetSecurityPinUseCases> useCasesProvider;

  public PinSetupViewModel_Factory(Provider<SetSecurityPinUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PinSetupViewModel get() {
    // Nothing is cached, so each get builds a new view model.
    return newInstance(useCasesProvider.get());
  }

  public static PinSetupViewModel_Factory create(Provider<SetSecurityPinUseCases> useCasesProvider) {
    return new PinSetupViewModel_Factory(useCasesProvider);
  }

  public static PinSetupViewModel newInstance(SetSecurityPinUseCases useCases) {
    return new PinSetupViewModel(useCases);
  }
}
