/*
 * Builds ChangePasswordViewModel instances for dependency injection from the change-password use
 * cases and a password validator. The injector calls create once with both providers, then get per
 * view model; get draws one value from each provider and hands them to newInstance, which calls
 * the constructor.
 */
package com.alvoria.settings_presentation.password.change;

import com.alvoria.password_validation_domain.repository.PasswordValidator;
import com.alvoria.settings_domain.use_case.password.ChangePasswordUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCases> useCasesProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordUseCases> useCasesProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    this.useCasesProvider = useCasesProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Both providers are queried on every call, so their scoping decides whether view models share
    // the use cases or validator.
    return newInstance(useCasesProvider.get(), passwordValidatorProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCases> useCasesProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    return new ChangePasswordViewModel_Factory(useCasesProvider, passwordValidatorProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePasswordUseCases useCases,
      PasswordValidator passwordValidator) {
    return new ChangePasswordViewModel(useCases, passwordValidator);
  }
}
