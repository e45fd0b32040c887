/*
 * Builds RequestedOrganisationViewModel objects for Dagger. The constructor stores a provider of
 * RequestedNewOrganisationUseCases. get takes use cases from it and hands them to newInstance,
 * which calls the view model's constructor. create offers the same setup as a static call.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.complete;

import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestedNewOrganisationUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestedOrganisationViewModel_Factory implements Factory<RequestedOrganisationViewModel> {
  private final Provider<RequestedNewOrganisationUseCases> useCasesProvider;

  public RequestedOrganisationViewModel_Factory(
      Provider<RequestedNewOrganisationUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public RequestedOrganisationViewModel get() {
    // The provider is asked again on every call, so whether view models share use cases is decided
    // by that provider's binding, not here.
    return newInstance(useCasesProvider.get());
  }

  public static RequestedOrganisationViewModel_Factory create(
      Provider<RequestedNewOrganisationUseCases> useCasesProvider) {
    return new RequestedOrganisationViewModel_Factory(useCasesProvider);
  }

  public static RequestedOrganisationViewModel newInstance(RequestedNewOrganisationUseCases useCases) {
    return new RequestedOrganisationViewModel(useCases);
  }
}
