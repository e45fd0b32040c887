/*
 * Creates TutorialViewModel instances from injected TutorialUseCases plus a TutorialType and
 * TutorialOrigin that the caller supplies at creation time. get() takes use cases from the
 * provider and forwards all three values to newInstance, which calls the constructor.
 */
package com.alvoria.walkthrough_presentation.tutorial;

import com.alvoria.walkthrough_domain.model.TutorialType;
import com.alvoria.walkthrough_domain.use_case.TutorialUseCases;

import javax.inject.Provider;

public final class TutorialViewModel_Factory {
  private final Provider<TutorialUseCases> useCasesProvider;

  public TutorialViewModel_Factory(Provider<TutorialUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * get needs arguments at call time, so this class cannot serve as a plain Provider. Callers
   * reach it through TutorialViewModel_Factory_Impl.
   */
  public TutorialViewModel get(TutorialType tutorialType, TutorialOrigin tutorialOrigin) {
    return newInstance(useCasesProvider.get(), tutorialType, tutorialOrigin);
  }

  public static TutorialViewModel_Factory create(Provider<TutorialUseCases> useCasesProvider) {
    return new TutorialViewModel_Factory(useCasesProvider);
  }

  public static TutorialViewModel newInstance(TutorialUseCases useCases,
      TutorialType tutorialType, TutorialOrigin tutorialOrigin) {
    return new TutorialViewModel(useCases, tutorialType, tutorialOrigin);
  }
}
