/*
 * Builds SignUpViewModel objects for Dagger from providers of SignUpUseCases and a
 * PasswordValidator. Each get() call resolves both providers and hands the results to newInstance,
 * which constructs a new view model. create() stores the providers in a new factory, and
 * newInstance accepts dependencies that are already resolved.
 */
package com.alvoria.onboarding_presentation.sign_up;

import com.alvoria.onboarding_domain.use_case.sign_up.SignUpUseCases;
import com.alvoria.password_validation_domain.repository.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignUpUseCases> useCasesProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  public SignUpViewModel_Factory(Provider<SignUpUseCases> useCasesProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    this.useCasesProvider = useCasesProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Use cases go first and the validator second, in the view model constructor's order.
    return newInstance(useCasesProvider.get(), passwordValidatorProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<SignUpUseCases> useCasesProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    return new SignUpViewModel_Factory(useCasesProvider, passwordValidatorProvider);
  }

  public static SignUpViewModel newInstance(SignUpUseCases useCases,
      PasswordValidator passwordValidator) {
    return new SignUpViewModel(useCases, passwordValidator);
  }
}
