/*
 * Supplies RoleSelectViewModel to the dependency graph. get fetches RoleSelectUseCases from the
 * stored provider at call time and hands it to newInstance, so each call constructs a separate
 * view model.
 */
package com.alvoria.onboarding_presentation.sign_up.role;

import com.alvoria.onboarding_domain.use_case.role.RoleSelectUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleSelectViewModel_Factory implements Factory<RoleSelectViewModel> {
  private final Provider<RoleSelectUseCases> useCasesProvider;

  public RoleSelectViewModel_Factory(Provider<RoleSelectUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public RoleSelectViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static RoleSelectViewModel_Factory create(Provider<RoleSelectUseCases> useCasesProvider) {
    return new RoleSelectViewModel_Factory(useCasesProvider);
  }

  /**
   * Static, so a caller already holding the use cases can skip the provider.
   */
  public static RoleSelectViewModel newInstance(RoleSelectUseCases useCases) {
    return new RoleSelectViewModel(useCases);
  }
}
