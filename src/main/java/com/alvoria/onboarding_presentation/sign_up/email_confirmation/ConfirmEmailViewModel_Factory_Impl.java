/*
 * Adapts ConfirmEmailViewModel_Factory to the ConfirmEmailViewModel.Factory interface, so callers
 * can pass the changeAddress flag through create. Both static helpers wrap a new adapter in an
 * InstanceFactory, whose get returns that same adapter on every call.
 */
package com.alvoria.onboarding_presentation.sign_up.email_confirmation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConfirmEmailViewModel_Factory_Impl implements ConfirmEmailViewModel.Factory {
  private final ConfirmEmailViewModel_Factory delegateFactory;

  ConfirmEmailViewModel_Factory_Impl(ConfirmEmailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmEmailViewModel create(boolean changeAddress) {
    return delegateFactory.get(changeAddress);
  }

  public static Provider<ConfirmEmailViewModel.Factory> create(
      ConfirmEmailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmEmailViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<ConfirmEmailViewModel.Factory> createFactoryProvider(
      ConfirmEmailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmEmailViewModel_Factory_Impl(delegateFactory));
  }
}
