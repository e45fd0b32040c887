/*
 * Supplies RequestNewOrganisationViewModel through Dagger's Factory interface. Unlike the other
 * view model factories here, it takes no per-call arguments, so get needs nothing but the
 * use-cases provider.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create;

import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestNewOrganisationUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestNewOrganisationViewModel_Factory implements Factory<RequestNewOrganisationViewModel> {
  private final Provider<RequestNewOrganisationUseCases> useCasesProvider;

  public RequestNewOrganisationViewModel_Factory(
      Provider<RequestNewOrganisationUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Resolves the use-cases provider on every call, so each invocation constructs a new view model.
   */
  @Override
  public RequestNewOrganisationViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static RequestNewOrganisationViewModel_Factory create(
      Provider<RequestNewOrganisationUseCases> useCasesProvider) {
    return new RequestNewOrganisationViewModel_Factory(useCasesProvider);
  }

  public static RequestNewOrganisationViewModel newInstance(
      RequestNewOrganisationUseCases useCases) {
    return new RequestNewOrganisationViewModel(useCases);
  }
}
