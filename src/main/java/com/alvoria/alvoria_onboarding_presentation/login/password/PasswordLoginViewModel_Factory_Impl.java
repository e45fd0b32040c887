/*
 * Adapts PasswordLoginViewModel_Factory to the PasswordLoginViewModel.Factory interface. Callers
 * supply expectedFeature and organisationId through create, and the delegate fills in the injected
 * services.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PasswordLoginViewModel_Factory_Impl implements PasswordLoginViewModel.Factory {
  private final PasswordLoginViewModel_Factory delegateFactory;

  PasswordLoginViewModel_Factory_Impl(PasswordLoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PasswordLoginViewModel create(AlvoriaFeature expectedFeature, String organisationId) {
    return delegateFactory.get(expectedFeature, organisationId);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, so the returned Provider
   * yields that same adapter each time. They differ only in the Provider type they return.
   */
  public static Provider<PasswordLoginViewModel.Factory> create(
      PasswordLoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordLoginViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PasswordLoginViewModel.Factory> createFactoryProvider(
      PasswordLoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordLoginViewModel_Factory_Impl(delegateFactory));
  }
}
