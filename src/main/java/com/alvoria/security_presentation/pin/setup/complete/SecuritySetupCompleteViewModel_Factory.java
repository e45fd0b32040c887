/*
 * Produces SecuritySetupCompleteViewModel instances for the dependency graph. get() obtains
 * SecuritySetupCompleteUseCases from the provider and hands it to newInstance, and create() builds
 * the factory around a provider.
 */
package com.alvoria.security_presentation.pin.setup.complete;

import com.alvoria.security_domain.use_case.SecuritySetupCompleteUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuritySetupCompleteViewModel_Factory implements Factory<SecuritySetupCompleteViewModel> {
  private final Provider<SecuritySetupCompleteUseCases> useCasesProvider;

  public SecuritySetupCompleteViewModel_Factory(
      Provider<SecuritySetupCompleteUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public SecuritySetupCompleteViewModel get() {
    // Nothing is cached here, so each get() yields a new view model. Whether the use-case object
    // is reused depends on how the provider is scoped.
    return newInstance(useCasesProvider.get());
  }

  public static SecuritySetupCompleteViewModel_Factory create(
      Provider<SecuritySetupCompleteUseCases> useCasesProvider) {
    return new SecuritySetupCompleteViewModel_Factory(useCasesProvider);
  }

  public static SecuritySetupCompleteViewModel newInstance(SecuritySetupCompleteUseCases useCases) {
    return new SecuritySetupCompleteViewModel(useCases);
  }
}
