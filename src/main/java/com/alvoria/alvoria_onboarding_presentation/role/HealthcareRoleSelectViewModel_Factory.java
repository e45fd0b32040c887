/*
 * Supplies HealthcareRoleSelectViewModel to Dagger, taking its single dependency,
 * HealthcareRoleSelectUseCases, from a provider stored at construction. get resolves that provider
 * each time and hands the value to newInstance, which constructs the view model, and create is a
 * static shortcut for the constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.role;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.HealthcareRoleSelectUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HealthcareRoleSelectViewModel_Factory implements Factory<HealthcareRoleSelectViewModel> {
  private final Provider<HealthcareRoleSelectUseCases> useCasesProvider;

  public HealthcareRoleSelectViewModel_Factory(
      Provider<HealthcareRoleSelectUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public HealthcareRoleSelectViewModel get() {
    // Resolving the provider here rather than in the constructor delays the use-case lookup until
    // a view model is requested.
    return newInstance(useCasesProvider.get());
  }

  public static HealthcareRoleSelectViewModel_Factory create(
      Provider<HealthcareRoleSelectUseCases> useCasesProvider) {
    return new HealthcareRoleSelectViewModel_Factory(useCasesProvider);
  }

  public static HealthcareRoleSelectViewModel newInstance(HealthcareRoleSelectUseCases useCases) {
    return new HealthcareRoleSelectViewModel(useCases);
  }
}
