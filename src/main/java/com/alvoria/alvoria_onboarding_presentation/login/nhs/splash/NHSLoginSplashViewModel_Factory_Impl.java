/*
 * Lets callers obtain an NHSLoginSplashViewModel by passing only the feature; create forwards to
 * NHSLoginSplashViewModel_Factory.get, which supplies the injected dependencies.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.splash;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NHSLoginSplashViewModel_Factory_Impl implements NHSLoginSplashViewModel.Factory {
  private final NHSLoginSplashViewModel_Factory delegateFactory;

  NHSLoginSplashViewModel_Factory_Impl(NHSLoginSplashViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NHSLoginSplashViewModel create(AlvoriaFeature feature) {
    return delegateFactory.get(feature);
  }

  /**
   * Each call builds a fresh adapter around the given delegate and fixes it in an InstanceFactory;
   * createFactoryProvider returns the same thing typed as dagger.internal.Provider.
   */
  public static Provider<NHSLoginSplashViewModel.Factory> create(
      NHSLoginSplashViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NHSLoginSplashViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NHSLoginSplashViewModel.Factory> createFactoryProvider(
      NHSLoginSplashViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NHSLoginSplashViewModel_Factory_Impl(delegateFactory));
  }
}
