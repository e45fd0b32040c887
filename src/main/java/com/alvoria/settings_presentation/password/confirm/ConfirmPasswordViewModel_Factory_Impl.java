/*
 * Adapts ConfirmPasswordViewModel_Factory to the ConfirmPasswordViewModel.Factory interface by
 * forwarding create(reason) to the delegate's get(reason). Each static method wraps one new
 * adapter in an InstanceFactory, so its provider returns that same adapter on every get. The two
 * static methods differ only in the declared Provider type: javax.inject or dagger.internal.
 */
package com.alvoria.settings_presentation.password.confirm;

import com.alvoria.settings_presentation.password.change.ConfirmPasswordReason;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConfirmPasswordViewModel_Factory_Impl implements ConfirmPasswordViewModel.Factory {
  private final ConfirmPasswordViewModel_Factory delegateFactory;

  ConfirmPasswordViewModel_Factory_Impl(ConfirmPasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmPasswordViewModel create(ConfirmPasswordReason reason) {
    return delegateFactory.get(reason);
  }

  public static Provider<ConfirmPasswordViewModel.Factory> create(
      ConfirmPasswordViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmPasswordViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConfirmPasswordViewModel.Factory> createFactoryProvider(
      ConfirmPasswordViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmPasswordViewModel_Factory_Impl(delegateFactory));
  }
}
