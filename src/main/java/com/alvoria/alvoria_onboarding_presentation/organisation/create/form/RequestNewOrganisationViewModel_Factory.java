/*
 * Builds RequestNewOrganisationViewModel instances for Dagger by taking the use-case bundle from a
 * provider at call time. The constructor or create stores the provider, and each get call resolves
 * it and passes the value to newInstance, which callers can also use directly when they already
 * hold the dependency.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.form;

import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestNewOrganisationUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestNewOrganisationViewModel_Factory implements Factory<RequestNewOrganisationViewModel> {
  // The provider is resolved lazily, so the use cases are not fetched until get runs.
  private final Provider<RequestNewOrganisationUseCases> useCasesProvider;

  public RequestNewOrganisationViewModel_Factory(
      Provider<RequestNewOrganisationUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public RequestNewOrganisationViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static RequestNewOrganisationViewModel_Factory create(
      Provider<RequestNewOrganisationUseCases> useCasesProvider) {
    return new RequestNewOrganisationViewModel_Factory(useCasesProvider);
  }

  public static RequestNewOrganisationViewModel newInstance(RequestNewOrganisationUseCases useCases) {
    return new RequestNewOrganisationViewModel(useCases);
  }
}
