/*
 * Adapts TutorialViewModel_Factory to the TutorialViewModel.Factory interface. Code that holds
 * only that interface can pass a tutorial type and origin and get back a view model whose use
 * cases still come from injection.
 */
package com.alvoria.walkthrough_presentation.tutorial;

import com.alvoria.walkthrough_domain.model.TutorialType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory_Impl implements TutorialViewModel.Factory {
  private final TutorialViewModel_Factory delegateFactory;

  TutorialViewModel_Factory_Impl(TutorialViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TutorialViewModel create(TutorialType tutorialType, TutorialOrigin tutorialOrigin) {
    return delegateFactory.get(tutorialType, tutorialOrigin);
  }

  public static Provider<TutorialViewModel.Factory> create(
      TutorialViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single adapter, so every get() on the returned provider hands
    // back the same object.
    return InstanceFactory.create(new TutorialViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Works the same as create, but the result is typed as Dagger's own Provider.
   */
  public static dagger.internal.Provider<TutorialViewModel.Factory> createFactoryProvider(
      TutorialViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TutorialViewModel_Factory_Impl(delegateFactory));
  }
}
