/*
 * Implements the view model's Factory interface by forwarding create(feature) to the delegate's
 * get(feature). Each static method wraps one new adapter in an InstanceFactory, so every lookup
 * through the returned provider yields that same adapter object. The two methods differ only in
 * the Provider type they declare: one uses javax.inject, the other Dagger's internal Provider.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the assisted-factory interface to the delegate. Callers supply only the AlvoriaFeature,
 * and the delegate adds the injected dependencies.
 */
public final class UnknownAlvoriaAccountStatusViewModel_Factory_Impl implements UnknownAlvoriaAccountStatusViewModel.Factory {
  private final UnknownAlvoriaAccountStatusViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code gets instances through the static methods, each of which
   * holds the delegate it is given.
   */
  UnknownAlvoriaAccountStatusViewModel_Factory_Impl(
      UnknownAlvoriaAccountStatusViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnknownAlvoriaAccountStatusViewModel create(AlvoriaFeature feature) {
    return delegateFactory.get(feature);
  }

  public static Provider<UnknownAlvoriaAccountStatusViewModel.Factory> create(
      UnknownAlvoriaAccountStatusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UnknownAlvoriaAccountStatusViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UnknownAlvoriaAccountStatusViewModel.Factory> createFactoryProvider(
      UnknownAlvoriaAccountStatusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UnknownAlvoriaAccountStatusViewModel_Factory_Impl(delegateFactory));
  }
}
