/*
 * Builds TermsOfServiceViewModel instances for Dagger. It keeps a Provider of
 * TermsOfServiceUseCases and, on each get(), passes a freshly requested value to newInstance,
 * which calls the ViewModel constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TermsOfServiceUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfServiceViewModel_Factory implements Factory<TermsOfServiceViewModel> {
  private final Provider<TermsOfServiceUseCases> useCasesProvider;

  public TermsOfServiceViewModel_Factory(Provider<TermsOfServiceUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public TermsOfServiceViewModel get() {
    // The provider is consulted on every call, so sharing of the use cases between ViewModels
    // follows that Provider's scoping.
    return newInstance(useCasesProvider.get());
  }

  public static TermsOfServiceViewModel_Factory create(
      Provider<TermsOfServiceUseCases> useCasesProvider) {
    return new TermsOfServiceViewModel_Factory(useCasesProvider);
  }

  public static TermsOfServiceViewModel newInstance(TermsOfServiceUseCases useCases) {
    return new TermsOfServiceViewModel(useCases);
  }
}
