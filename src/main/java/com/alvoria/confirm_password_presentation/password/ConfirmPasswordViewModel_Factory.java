/*
 * Creates ConfirmPasswordViewModel instances for Dagger from a ConfirmPasswordUseCases provider.
 * get resolves the provider and delegates to newInstance, which calls the constructor directly.
 */
package com.alvoria.confirm_password_presentation.password;

import com.alvoria.confirm_password_domain.use_case.ConfirmPasswordUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPasswordViewModel_Factory implements Factory<ConfirmPasswordViewModel> {
  private final Provider<ConfirmPasswordUseCases> useCasesProvider;

  public ConfirmPasswordViewModel_Factory(Provider<ConfirmPasswordUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ConfirmPasswordViewModel get() {
    // A new view model is constructed on every call, and each one receives whatever use-case
    // object the provider returns at that time.
    return newInstance(useCasesProvider.get());
  }

  public static ConfirmPasswordViewModel_Factory create(
      Provider<ConfirmPasswordUseCases> useCasesProvider) {
    return new ConfirmPasswordViewModel_Factory(useCasesProvider);
  }

  public static ConfirmPasswordViewModel newInstance(ConfirmPasswordUseCases useCases) {
    return new ConfirmPasswordViewModel(useCases);
  }
}
