/*
 * Adapts NHSLoginViewModel_Factory to the NHSLoginViewModel.Factory interface, so callers only
 * need to supply the runtime state and ref. Every create call forwards to the wrapped factory,
 * which adds the injected dependencies.
 */
package com.alvoria.nhs_auth_presentation.login;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NHSLoginViewModel_Factory_Impl implements NHSLoginViewModel.Factory {
  private final NHSLoginViewModel_Factory delegateFactory;

  NHSLoginViewModel_Factory_Impl(NHSLoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NHSLoginViewModel create(AlvoriaFeature state, String ref) {
    return delegateFactory.get(state, ref);
  }

  /**
   * InstanceFactory wraps one new adapter, so the returned provider hands back that same instance
   * on each get.
   */
  public static Provider<NHSLoginViewModel.Factory> create(
      NHSLoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NHSLoginViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's own Provider interface for callers that
   * require that type.
   */
  public static dagger.internal.Provider<NHSLoginViewModel.Factory> createFactoryProvider(
      NHSLoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NHSLoginViewModel_Factory_Impl(delegateFactory));
  }
}
