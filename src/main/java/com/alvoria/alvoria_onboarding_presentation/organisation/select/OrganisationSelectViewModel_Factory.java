/*
 * Builds OrganisationSelectViewModel from three injected dependencies plus a flag the caller
 * supplies at creation time. The providers are stored at construction, and get resolves each one
 * and passes the results with the flag to newInstance. Because the flag cannot come from the
 * graph, the class is not a Dagger Factory; OrganisationSelectViewModel_Factory_Impl wraps it for
 * callers.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select;

import com.alvoria.alvoria_onboarding_domain.use_case.organisation.OrganisationSelectUseCases;
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrganisationSelectViewModel_Factory {
  // Supplies the LoggedInUserRepository that reaches the view model as its first constructor
  // argument.
  private final Provider<LoggedInUserRepository> switchUserProvider;

  private final Provider<OrganisationSelectUseCases> useCasesProvider;

  private final Provider<OrganisationRepository> organisationRepositoryProvider;

  public OrganisationSelectViewModel_Factory(
      Provider<LoggedInUserRepository> switchUserProvider,
      Provider<OrganisationSelectUseCases> useCasesProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider) {
    this.switchUserProvider = switchUserProvider;
    this.useCasesProvider = useCasesProvider;
    this.organisationRepositoryProvider = organisationRepositoryProvider;
  }

  // Each call resolves all three providers again, so two calls with different flags produce two
  // separate view models.
  public OrganisationSelectViewModel get(boolean isUserLoggedInPreOnboarding) {
    return newInstance(switchUserProvider.get(), useCasesProvider.get(), organisationRepositoryProvider.get(), isUserLoggedInPreOnboarding);
  }

  public static OrganisationSelectViewModel_Factory create(
      Provider<LoggedInUserRepository> switchUserProvider,
      Provider<OrganisationSelectUseCases> useCasesProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider) {
    return new OrganisationSelectViewModel_Factory(switchUserProvider, useCasesProvider, organisationRepositoryProvider);
  }

  public static OrganisationSelectViewModel newInstance(LoggedInUserRepository switchUser,
      OrganisationSelectUseCases useCases, OrganisationRepository organisationRepository,
      boolean isUserLoggedInPreOnboarding) {
    return new OrganisationSelectViewModel(switchUser, useCases, organisationRepository, isUserLoggedInPreOnboarding);
  }
}
