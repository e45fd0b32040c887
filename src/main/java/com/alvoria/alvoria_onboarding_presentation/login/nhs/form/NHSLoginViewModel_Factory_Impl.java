/*
 * Adapts NHSLoginViewModel_Factory to the NHSLoginViewModel.Factory interface, so callers pass
 * only the per-screen arguments and never handle the providers.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.form;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NHSLoginViewModel_Factory_Impl implements NHSLoginViewModel.Factory {
  private final NHSLoginViewModel_Factory delegateFactory;

  NHSLoginViewModel_Factory_Impl(NHSLoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NHSLoginViewModel create(String accessToken, boolean isRedirectToWaitingList,
      AlvoriaFeature feature) {
    return delegateFactory.get(accessToken, isRedirectToWaitingList, feature);
  }

  /**
   * Both static creators wrap one new adapter in InstanceFactory, so every get on the returned
   * provider hands back that same adapter; the two differ only in whether the declared type is the
   * javax or the dagger.internal Provider.
   */
  public static Provider<NHSLoginViewModel.Factory> create(
      NHSLoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NHSLoginViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NHSLoginViewModel.Factory> createFactoryProvider(
      NHSLoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NHSLoginViewModel_Factory_Impl(delegateFactory));
  }
}
