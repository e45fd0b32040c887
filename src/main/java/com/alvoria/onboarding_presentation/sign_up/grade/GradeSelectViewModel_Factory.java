/*
 * Supplies GradeSelectViewModel to the dependency graph. get pulls the current GradeSelectUseCases
 * from the stored provider and passes it to newInstance, which calls the constructor, so each get
 * call yields a new view model.
 */
package com.alvoria.onboarding_presentation.sign_up.grade;

import com.alvoria.onboarding_domain.use_case.grade.GradeSelectUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GradeSelectViewModel_Factory implements Factory<GradeSelectViewModel> {
  private final Provider<GradeSelectUseCases> useCasesProvider;

  public GradeSelectViewModel_Factory(Provider<GradeSelectUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public GradeSelectViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static GradeSelectViewModel_Factory create(
      Provider<GradeSelectUseCases> useCasesProvider) {
    return new GradeSelectViewModel_Factory(useCasesProvider);
  }

  /**
   * Static, so a caller already holding the use cases can build the view model without a provider.
   */
  public static GradeSelectViewModel newInstance(GradeSelectUseCases useCases) {
    return new GradeSelectViewModel(useCases);
  }
}
