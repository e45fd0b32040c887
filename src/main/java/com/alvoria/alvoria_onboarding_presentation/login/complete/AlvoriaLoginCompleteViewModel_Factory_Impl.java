/*
 * Implements AlvoriaLoginCompleteViewModel.Factory by forwarding each create call to an
 * AlvoriaLoginCompleteViewModel_Factory. Two static helpers wrap one such object in an
 * InstanceFactory so it can be injected as a provider.
 */
package com.alvoria.alvoria_onboarding_presentation.login.complete;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.gp_domain.model.GPContact;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Bridges AlvoriaLoginCompleteViewModel.Factory onto the delegate, which holds the UserRepository
 * provider.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AlvoriaLoginCompleteViewModel_Factory_Impl implements AlvoriaLoginCompleteViewModel.Factory {
  private final AlvoriaLoginCompleteViewModel_Factory delegateFactory;

  AlvoriaLoginCompleteViewModel_Factory_Impl(AlvoriaLoginCompleteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AlvoriaLoginCompleteViewModel create(AlvoriaFeature feature, GPContact gpContact) {
    // Swaps the arguments to match the delegate's get(gpContact, feature) order.
    return delegateFactory.get(gpContact, feature);
  }

  public static Provider<AlvoriaLoginCompleteViewModel.Factory> create(
      AlvoriaLoginCompleteViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same wrapper on every get(); only the view models it creates
    // are new per call.
    return InstanceFactory.create(new AlvoriaLoginCompleteViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AlvoriaLoginCompleteViewModel.Factory> createFactoryProvider(
      AlvoriaLoginCompleteViewModel_Factory delegateFactory) {
    // Same as create, but typed as dagger.internal.Provider instead of javax.inject.Provider.
    return InstanceFactory.create(new AlvoriaLoginCompleteViewModel_Factory_Impl(delegateFactory));
  }
}
