/*
 * Adapts TermsAndConditionsViewModel_Factory to the TermsAndConditionsViewModel.Factory interface,
 * so callers supply only a URL and the delegate fills in the repositories. Both static methods
 * wrap one new adapter in an InstanceFactory, which returns that same adapter from every get().
 * They differ only in the provider type they return: javax.inject or dagger.internal.
 */
package com.alvoria.alvoria.screens.terms;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TermsAndConditionsViewModel_Factory_Impl implements TermsAndConditionsViewModel.Factory {
  private final TermsAndConditionsViewModel_Factory delegateFactory;

  TermsAndConditionsViewModel_Factory_Impl(TermsAndConditionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TermsAndConditionsViewModel create(String url) {
    // Every call produces a new view model, because the delegate resolves its providers and calls
    // the constructor each time.
    return delegateFactory.get(url);
  }

  public static Provider<TermsAndConditionsViewModel.Factory> create(
      TermsAndConditionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TermsAndConditionsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TermsAndConditionsViewModel.Factory> createFactoryProvider(
      TermsAndConditionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TermsAndConditionsViewModel_Factory_Impl(delegateFactory));
  }
}
