/*
 * Supplies SpecialitySelectViewModel through Dagger's Factory interface. The view model needs no
 * values from the caller, so get takes no arguments; it resolves the use-case provider and calls
 * newInstance.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.speciality;

import com.alvoria.alvoria_onboarding_domain.use_case.workspace.SpecialityUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialitySelectViewModel_Factory implements Factory<SpecialitySelectViewModel> {
  private final Provider<SpecialityUseCases> useCasesProvider;

  public SpecialitySelectViewModel_Factory(Provider<SpecialityUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public SpecialitySelectViewModel get() {
    // A new view model is built on every get; nothing here caches the result.
    return newInstance(useCasesProvider.get());
  }

  public static SpecialitySelectViewModel_Factory create(
      Provider<SpecialityUseCases> useCasesProvider) {
    return new SpecialitySelectViewModel_Factory(useCasesProvider);
  }

  public static SpecialitySelectViewModel newInstance(SpecialityUseCases useCases) {
    return new SpecialitySelectViewModel(useCases);
  }
}
