/*
 * Adapts TwoFactorAuthCodeEntryViewModel_Factory to the TwoFactorAuthCodeEntryViewModel.Factory
 * interface. create(displayEmail, nhsNumber, returningToSignUp) forwards the three values to the
 * delegate's get(), which adds the injected use cases. The static methods wrap a new adapter in an
 * InstanceFactory, so the returned Provider yields that one adapter.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TwoFactorAuthCodeEntryViewModel_Factory_Impl implements TwoFactorAuthCodeEntryViewModel.Factory {
  private final TwoFactorAuthCodeEntryViewModel_Factory delegateFactory;

  TwoFactorAuthCodeEntryViewModel_Factory_Impl(
      TwoFactorAuthCodeEntryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TwoFactorAuthCodeEntryViewModel create(boolean displayEmail, String nhsNumber,
      boolean returningToSignUp) {
    return delegateFactory.get(displayEmail, nhsNumber, returningToSignUp);
  }

  public static Provider<TwoFactorAuthCodeEntryViewModel.Factory> create(
      TwoFactorAuthCodeEntryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TwoFactorAuthCodeEntryViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create(delegateFactory) but is typed as dagger.internal.Provider instead of
   * javax.inject.Provider. Each call builds a separate adapter around the given delegate.
   */
  public static dagger.internal.Provider<TwoFactorAuthCodeEntryViewModel.Factory> createFactoryProvider(
      TwoFactorAuthCodeEntryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TwoFactorAuthCodeEntryViewModel_Factory_Impl(delegateFactory));
  }
}
