/*
 * Creates ResetPasswordViewModel for Dagger from a stored provider of ResetPasswordUseCases. get
 * resolves the provider on each call and forwards the value to newInstance, while create and the
 * public constructor are two equivalent ways to build the factory.
 */
package com.alvoria.alvoria_onboarding_presentation.password_reset;

import com.alvoria.alvoria_onboarding_domain.use_case.password_reset.ResetPasswordUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<ResetPasswordUseCases> useCasesProvider;

  public ResetPasswordViewModel_Factory(Provider<ResetPasswordUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ResetPasswordUseCases> useCasesProvider) {
    return new ResetPasswordViewModel_Factory(useCasesProvider);
  }

  // Call this directly when the use cases are already at hand, bypassing the provider.
  public static ResetPasswordViewModel newInstance(ResetPasswordUseCases useCases) {
    return new ResetPasswordViewModel(useCases);
  }
}
