/*
 * Constructs PinSetupViewModel for Dagger. The provider of SetSecurityPinUseCases is stored at
 * construction, then each get() resolves it and passes the result to newInstance.
 */
package com.alvoria.security_presentation.pin.setup.pin;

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
    return newInstance(useCasesProvider.get());
  }

  public static PinSetupViewModel_Factory create(Provider<SetSecurityPinUseCases> useCasesProvider) {
    return new PinSetupViewModel_Factory(useCasesProvider);
  }

  /**
   * Static, so callers that already hold a SetSecurityPinUseCases can build the view model without
   * a provider.
   */
  public static PinSetupViewModel newInstance(SetSecurityPinUseCases useCases) {
    return new PinSetupViewModel(useCases);
  }
}
