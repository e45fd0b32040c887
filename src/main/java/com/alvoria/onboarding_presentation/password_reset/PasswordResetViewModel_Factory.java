/*
 * Builds PasswordResetViewModel objects for Dagger from a single provider of
 * PasswordResetUseCases. get() resolves that provider on each call and passes the result to
 * newInstance, which yields a new view model each time. create() wraps the provider, and
 * newInstance takes an already-resolved dependency.
 */
package com.alvoria.onboarding_presentation.password_reset;

import com.alvoria.onboarding_domain.use_case.password_reset.PasswordResetUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordResetViewModel_Factory implements Factory<PasswordResetViewModel> {
  private final Provider<PasswordResetUseCases> useCasesProvider;

  public PasswordResetViewModel_Factory(Provider<PasswordResetUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static PasswordResetViewModel_Factory create(
      Provider<PasswordResetUseCases> useCasesProvider) {
    return new PasswordResetViewModel_Factory(useCasesProvider);
  }

  public static PasswordResetViewModel newInstance(PasswordResetUseCases useCases) {
    return new PasswordResetViewModel(useCases);
  }
}
