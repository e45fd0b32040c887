/*
 * Adapts OrganisationSelectViewModel_Factory to the OrganisationSelectViewModel.Factory interface,
 * so callers can create the view model by passing only the flag. create wraps a new adapter in an
 * InstanceFactory, which returns that same adapter from every get.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrganisationSelectViewModel_Factory_Impl implements OrganisationSelectViewModel.Factory {
  private final OrganisationSelectViewModel_Factory delegateFactory;

  OrganisationSelectViewModel_Factory_Impl(OrganisationSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrganisationSelectViewModel create(boolean isUserLoggedInPreOnboarding) {
    // The flag passes through unchanged, and the delegate resolves the remaining dependencies.
    return delegateFactory.get(isUserLoggedInPreOnboarding);
  }

  public static Provider<OrganisationSelectViewModel.Factory> create(
      OrganisationSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrganisationSelectViewModel_Factory_Impl(delegateFactory));
  }

  // Gives the same result as create, but typed as Dagger's internal Provider instead of
  // javax.inject.Provider.
  public static dagger.internal.Provider<OrganisationSelectViewModel.Factory> createFactoryProvider(
      OrganisationSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrganisationSelectViewModel_Factory_Impl(delegateFactory));
  }
}
